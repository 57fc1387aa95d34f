/*
 * Holds five required strings, named puesto, tipoEmpresa, provincia, formacion and restoVisual,
 * each checked for null at construction and read back through its own getter. Fields are declared
 * alphabetically, but the constructor, equals, hashCode and toString all use the order puesto,
 * tipoEmpresa, provincia, formacion, restoVisual. Since every argument is a String, callers must
 * keep that parameter order; a swap compiles and is caught by nothing here.
 */
package app.employment.dto;

import kotlin.jvm.internal.Intrinsics;

public final class EmploymentOffersSuscriptedDto {
    private final String formacion;
    private final String provincia;
    private final String puesto;
    private final String restoVisual;
    private final String tipoEmpresa;

    public EmploymentOffersSuscriptedDto(String puesto, String tipoEmpresa, String provincia, String formacion, String restoVisual) {
        // The checks run in parameter order, so when several arguments are null the error names
        // the first one, and no field is assigned before all five pass.
        Intrinsics.checkNotNullParameter(puesto, "puesto");
        Intrinsics.checkNotNullParameter(tipoEmpresa, "tipoEmpresa");
        Intrinsics.checkNotNullParameter(provincia, "provincia");
        Intrinsics.checkNotNullParameter(formacion, "formacion");
        Intrinsics.checkNotNullParameter(restoVisual, "restoVisual");
        this.puesto = puesto;
        this.tipoEmpresa = tipoEmpresa;
        this.provincia = provincia;
        this.formacion = formacion;
        this.restoVisual = restoVisual;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmploymentOffersSuscriptedDto)) {
            return false;
        }
        EmploymentOffersSuscriptedDto employmentOffersSuscriptedDto = (EmploymentOffersSuscriptedDto) other;
        return Intrinsics.areEqual(this.puesto, employmentOffersSuscriptedDto.puesto) && Intrinsics.areEqual(this.tipoEmpresa, employmentOffersSuscriptedDto.tipoEmpresa) && Intrinsics.areEqual(this.provincia, employmentOffersSuscriptedDto.provincia) && Intrinsics.areEqual(this.formacion, employmentOffersSuscriptedDto.formacion) && Intrinsics.areEqual(this.restoVisual, employmentOffersSuscriptedDto.restoVisual);
    }

    @Override
    public int hashCode() {
        // The hash folds the fields with factor 31 in constructor order. With every field set to
        // "a" (hash 97) it goes 97, 3104, 96321, 2986048, 92567585.
        return (((((((this.puesto.hashCode() * 31) + this.tipoEmpresa.hashCode()) * 31) + this.provincia.hashCode()) * 31) + this.formacion.hashCode()) * 31) + this.restoVisual.hashCode();
    }

    @Override
    public String toString() {
        return "EmploymentOffersSuscriptedDto(puesto=" + this.puesto + ", tipoEmpresa=" + this.tipoEmpresa + ", provincia=" + this.provincia + ", formacion=" + this.formacion + ", restoVisual=" + this.restoVisual + ')';
    }

    public final String getPuesto() {
        return this.puesto;
    }

    public final String getTipoEmpresa() {
        return this.tipoEmpresa;
    }

    public final String getProvincia() {
        return this.provincia;
    }

    public final String getFormacion() {
        return this.formacion;
    }

    public final String getRestoVisual() {
        return this.restoVisual;
    }
}

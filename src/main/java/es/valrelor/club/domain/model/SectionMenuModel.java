/*
 * Specialises SectionModel for childless entries and maps the section code to a fixed text key and
 * an icon resource. Both lookups cover codes 1 to 10. Any other code gives an empty key and the
 * participation icon.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;

public final class SectionMenuModel extends SectionModel {

    public SectionMenuModel(int code, String title, String url) {
        super(code, title, url, null);
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public final String getTextKey() {
        switch(this.getCode()) {
            // Any code outside 1 to 10 returns an empty string rather than null.
            case 1: return "libros_(app_gold)";
            case 2: return "peliculas_(app_apolo)";
            case 3: return "ir_a_la_version_web";
            case 4: return "gestion_de_suscripciones";
            case 5: return "tutorial/ayuda";
            case 6: return "te_escuchamos";
            case 7: return "novedades";
            case 8: return "tarjeta_+once";
            case 9: return "cerrar_sesion_club";
            case 10: return "politica_de_privacidad";
            default: return "";
        }
    }

    public final Integer getIconRes() {
        // Codes 1, 2 and 6 share the same listen icon. Code 10 returns 0, Android's null resource
        // id, instead of a drawable; other unknown codes get the participation icon.
        return getCode() == 1 ? R.drawable.ic_listen : (getCode() == 2 ? R.drawable.ic_listen : (getCode() == 3 ? R.drawable.ic_website : (getCode() == 4 ? R.drawable.ic_subscription_manager : (getCode() == 5 ? R.drawable.ic_tutorial_help : (getCode() == 6 ? R.drawable.ic_listen : (getCode() == 7 ? R.drawable.ic_information : (getCode() == 8 ? R.drawable.ic_accesos_green : (getCode() == 9 ? R.drawable.ic_logout_green : (getCode() == 10 ? 0 : R.drawable.ic_participation_green)))))))));
    }
}

/*
 * Holds a client's personal data as Gson reads it, with each Spanish JSON key mapped to an English
 * property name.
 */
package es.valrelor.club.data.api.response.personalinfo

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or sent as null leaves its property null
 * instead of failing. Dates and codes stay raw strings, with no conversion.
 */
data class PersonalDataResponse(
    @SerializedName(("Nombre")) val name: String?,
    @SerializedName("PrimerApellido")val middleName: String?,
    @SerializedName("SegundoApellido")val lastName: String?,
    @SerializedName("TipoDocumento")val typeDocument: String?,
    @SerializedName("Documento")val nif: String?,
    @SerializedName("Sexo")val sex: String?,
    @SerializedName("EstadoCivil")val maritalStatus: String?,
    @SerializedName("FechaNacimiento")val birthdate: String?,
    @SerializedName("Nacionalidad")val nacionality: String?,
    @SerializedName("PaisNacimiento")val country: String?,
    @SerializedName("ProvinciaNacimiento")val province: String?,
    @SerializedName("PoblacionNacimiento")val population: String?,
    @SerializedName("Idiomas")val idioms: String?,
    @SerializedName("SoporteInformacion")val infoSupport: String?,
    @SerializedName("DireccionNotificaciones")val directionNotification: String?
)

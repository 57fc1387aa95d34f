/*
 * Holds the tutor fields that Gson reads from a response's data object. It maps the Spanish JSON
 * keys onto English-named properties.
 */
package es.valrelor.club.data.api.response.tutor

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that field null instead of
 * failing the parse.
 */
data class TutorDataResponse(
        @SerializedName("NombreResponsable")
        val nameTutor: String?,
        @SerializedName("PrimerApellidoResponsable")
        val firstNameTutor: String?,
        @SerializedName("SegundoApellidoResponsable")
        val lastNameTutor: String?,
        @SerializedName("TipoDocumentoResponsable")
        val typeDocumentTutor: String?,
        @SerializedName("DocumentoResponsable")
        val nifTutor: String?,
        @SerializedName("DocumentoAcreditativo")
        val documentFamilyTutor: String?,
        @SerializedName("Relacion")
        val relationship: String?,
        @SerializedName("Telefono")
        val phoneTutor : String?,
        @SerializedName("TipoUsuario")
        val typeUserTutor : String?

)

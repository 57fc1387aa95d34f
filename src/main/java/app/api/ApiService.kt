/*
 * Declares the club backend's HTTP endpoints, from which Retrofit builds the implementation. Each
 * method pairs an HTTP verb with a relative path: @Body arguments go through the configured
 * converter, and @Query and @Path arguments go into the URL. Methods that return Call send nothing
 * until the caller executes or enqueues the Call. Suspend methods run the request when called and
 * return a Response, and Retrofit puts a non-2xx reply there instead of throwing, so callers must
 * check its status before reading the body. Many paths pair a GET that reads data with a POST that
 * sends the edited data back.
 */
package app.api

import app.employment.dto.CurriculumDto
import app.employment.dto.EmploymentOffersBolempDto
import app.employment.dto.ReSubscribeDto
import app.employment.dto.SubscribeDto
import app.model.BRDocumentRequest
import app.model.ForeignMunicipalitiesRequest
import app.model.GetPopulationRequest
import app.model.LoginManagementRequest
import app.model.LoginRequest
import app.model.UpdateDirectionDataRequest
import app.model.UpdateEmailDataRequest
import app.model.UpdatePersonalDataRequest
import app.model.UpdatePhoneDataRequest
import es.valrelor.club.data.api.response.DefaultResponse
import es.valrelor.club.data.api.response.SelectorDataItemResponse
import es.valrelor.club.data.api.response.accessmanagement.AccessManagementResponse
import es.valrelor.club.data.api.response.affiliation.AfilliationResponse
import es.valrelor.club.data.api.response.caldavio.ContactDataBenefitsResponseResponse
import es.valrelor.club.data.api.response.caldavio.OptionsRequestBenefitsResponse
import es.valrelor.club.data.api.response.caldavio.RequestBenefitsResponse
import es.valrelor.club.data.api.response.caldavio.TermsURLRequestBenefitsResponse
import es.valrelor.club.data.api.response.configuration.ConfigurationResponse
import es.valrelor.club.data.api.response.direction.DirectionsListResponse
import es.valrelor.club.data.api.response.email.EmailListResponse
import es.valrelor.club.data.api.response.employmentEx.DateUpdateCVResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentOffersBolempResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentOffersDataResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentOffersDetailResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentRenewalOffersDataResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchRequest
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchResponse
import es.valrelor.club.data.api.response.login.LoginResponse
import es.valrelor.club.data.api.response.loginmanagement.LoginManagementResponse
import es.valrelor.club.data.api.response.oncecard.OnceCardResponse
import es.valrelor.club.data.api.response.personalinfo.PersonalInfoResponse
import es.valrelor.club.data.api.response.phone.PhoneListResponse
import es.valrelor.club.data.api.response.queryrequest.DownloadCertificateResponse
import es.valrelor.club.data.api.response.queryrequest.QueryRequestResponse
import es.valrelor.club.data.api.response.recoverypassurl.RecoveryPassUrlResponse
import es.valrelor.club.data.api.response.tutor.TutorResponse
import okhttp3.ResponseBody
import params.DownloadCertificateParams
import params.QueryRequest
import query.PreecoQuery
import request.CardRenewalRequest
import request.CertificacionesRequest
import request.OphthalmologicalCertRequest
import request.PersonalAttentionRequest
import request.VisualConditionsRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The club's REST API. The repositories of `repository/` run the Call methods through
 * BaseRepository; the ones of `es.valrelor.club.data` call the suspend methods from coroutines.
 */
interface ApiService {

    // Session
    @POST("login")
    fun login(@Body request: LoginRequest): Call<LoginResponse>

    /**
     * Posted to its own path with its own request and response types, apart from the plain login
     * above; like every Call method here, it only builds the request, and nothing goes out until
     * the caller runs it.
     */
    @POST("management/login")
    fun loginManagement(@Body request: LoginManagementRequest): Call<LoginManagementResponse>

    /**
     * A bare GET with no body, query or path values.
     */
    @GET("management/access")
    fun checkAccess(): Call<AccessManagementResponse>

    @GET("admin/configuration")
    fun getConfigurationData(): Call<ConfigurationResponse>

    @GET("password/url")
    fun getPasswordUrl(): Call<RecoveryPassUrlResponse>

    /**
     * Unlike the other Call methods, the reply stays a raw ResponseBody with no converter applied,
     * so the caller must read it, for example as a JSON string, and close it. The body sent is a
     * LoginRequest even though the path is articles.
     */
    @POST("articles")
    fun getArticles(@Body request: LoginRequest): Call<ResponseBody>

    // Member card
    @GET("card")
    fun getOnceCard(): Call<OnceCardResponse>

    @Streaming
    @GET("card/passbook")
    fun downloadPassbook(
        @Query("barcode") barcode: String,
        @Query("username") username: String,
        @Query("name") name: String
    ): Call<ResponseBody>

    // Personal data
    @GET("user/emails")
    fun getDataEmails(): Call<EmailListResponse>

    /**
     * Same path as getDataEmails: the GET reads the list, and the POST sends the edited data and
     * gets a DefaultResponse back. The phones, addresses and info pairs below follow the same
     * pattern.
     */
    @POST("user/emails")
    fun postDataEmails(@Body request: UpdateEmailDataRequest): Call<DefaultResponse>

    @GET("user/phones")
    fun getDataPhones(): Call<PhoneListResponse>

    @POST("user/phones")
    fun updatePhones(@Body request: UpdatePhoneDataRequest): Call<DefaultResponse>

    @GET("user/addresses")
    fun getAddresses(): Call<DirectionsListResponse>

    @POST("user/addresses")
    fun updateAddresses(@Body request: UpdateDirectionDataRequest): Call<DefaultResponse>

    @GET("user/info")
    fun getDataInfo(): Call<PersonalInfoResponse>

    @POST("user/info")
    fun postDataInfo(@Body request: UpdatePersonalDataRequest): Call<DefaultResponse>

    @GET("user/affiliation")
    fun getAffiliation(): Call<AfilliationResponse>

    @GET("user/tutor")
    fun getTutor(): Call<TutorResponse>

    // Selectors
    @GET("selectors/support")
    fun getSupport(): Call<SelectorDataItemResponse>

    /**
     * Every selector returns SelectorDataItemResponse, the same type used by the query request
     * types, the reasons lists and the personal attention services below.
     */
    @GET("selectors/road-types")
    fun getRoadTypes(): Call<SelectorDataItemResponse>

    @GET("selectors/civil-status")
    fun getCivilStatus(): Call<SelectorDataItemResponse>

    @GET("selectors/countries")
    fun getCountries(): Call<SelectorDataItemResponse>

    @GET("selectors/provinces")
    fun getProvinces(): Call<SelectorDataItemResponse>

    /**
     * Municipalities are fetched with a POST whose GetPopulationRequest body carries the filter,
     * not with a query string.
     */
    @POST("selectors/municipalities")
    fun getMunicipalities(@Body request: GetPopulationRequest): Call<SelectorDataItemResponse>

    @POST("selectors/foreign-municipalities")
    fun getForeignMunicipalities(@Body request: ForeignMunicipalitiesRequest): Call<SelectorDataItemResponse>

    // Benefit requests
    @GET("preeco/contact")
    suspend fun getPreecoContact(): Response<ContactDataBenefitsResponseResponse>

    /**
     * As a suspend call, the request starts when the function is invoked. Cancelling the calling
     * coroutine cancels the HTTP call, and a network failure is thrown rather than returned.
     */
    @GET("preeco/webviews")
    suspend fun getPreecoWebviews(): Response<TermsURLRequestBenefitsResponse>

    /**
     * The options come back as a bare JSON array and are parsed into a List rather than a wrapper
     * object; study, welfare and material do the same.
     */
    @GET("preeco/employment")
    suspend fun getPreecoEmployment(): Response<List<OptionsRequestBenefitsResponse>>

    /**
     * Sends the chosen options as a PreecoQuery to the same path that listed them; each of the
     * four types has such a GET/POST pair.
     */
    @POST("preeco/employment")
    suspend fun postPreecoEmployment(@Body query: PreecoQuery): Response<RequestBenefitsResponse>

    @GET("preeco/study")
    suspend fun getPreecoStudy(): Response<List<OptionsRequestBenefitsResponse>>

    @POST("preeco/study")
    suspend fun postPreecoStudy(@Body query: PreecoQuery): Response<RequestBenefitsResponse>

    @GET("preeco/welfare")
    suspend fun getPreecoWelfare(): Response<List<OptionsRequestBenefitsResponse>>

    @POST("preeco/welfare")
    suspend fun postPreecoWelfare(@Body query: PreecoQuery): Response<RequestBenefitsResponse>

    @GET("preeco/material")
    suspend fun getPreecoMaterial(): Response<List<OptionsRequestBenefitsResponse>>

    @POST("preeco/material")
    suspend fun postPreecoMaterial(@Body query: PreecoQuery): Response<RequestBenefitsResponse>

    /**
     * The agreement request has no typed body: with a JSON converter each map entry becomes one
     * member of a JSON object, e.g. mapOf("a" to "1") is sent as {"a":"1"}.
     */
    @POST("preeco/convention")
    suspend fun postPreecoConvention(@Body data: Map<String, String>): Response<RequestBenefitsResponse>

    @POST("preeco/files")
    suspend fun uploadPreecoFiles(@Body request: BRDocumentRequest): Response<RequestBenefitsResponse>

    @POST("preeco/legal-terms")
    suspend fun postPreecoLegalTerms(
        @Query("procedureId") procedureId: String,
        @Query("type") type: String,
        @Query("postProtection") postProtection: Boolean,
        @Query("rgpd") rgpd: Boolean,
        @Query("beca") beca: Boolean?
    ): Response<RequestBenefitsResponse>

    // Employment exchange
    @GET("employment/bolemp")
    suspend fun getEmploymentBolemp(): Response<EmploymentOffersBolempResponse>

    @POST("employment/bolemp")
    suspend fun sendEmploymentBolemp(@Body dto: EmploymentOffersBolempDto): Response<DefaultResponse>

    @GET("employment/curriculum")
    suspend fun getEmploymentCurriculum(): Response<DateUpdateCVResponse>

    @POST("employment/curriculum")
    suspend fun postEmploymentCurriculum(@Body curriculum: CurriculumDto): Response<DefaultResponse>

    @GET("employment/search/subscribe")
    suspend fun getEmploymentSearchSubscribe(): Response<EmploymentSelectorsSearchResponse>

    @POST("employment/search")
    suspend fun searchEmployment(@Body request: EmploymentSelectorsSearchRequest): Response<EmploymentOffersDataResponse>

    /**
     * The code is URL-encoded and put in place of {code}, e.g. code "A1" requests
     * employment/offers/A1.
     */
    @GET("employment/offers/{code}")
    suspend fun getEmploymentOffer(@Path("code") code: String): Response<EmploymentOffersDetailResponse>

    /**
     * The list is sent as a JSON array of SubscribeDto objects; an empty list sends [].
     */
    @POST("employment/subscribe")
    suspend fun postEmploymentSubscribe(@Body list: List<SubscribeDto>): Response<DefaultResponse>

    /**
     * The GET on the same path returns renewal offers data, a different type from the list the
     * POST takes.
     */
    @GET("employment/subscribe")
    suspend fun getEmploymentSubscribe(): Response<EmploymentRenewalOffersDataResponse>

    @POST("employment/resubscribe")
    suspend fun postEmploymentResubscribe(@Body resubscribe: ReSubscribeDto): Response<DefaultResponse>

    // Query requests
    @POST("solicitudes")
    suspend fun postSolicitudes(@Body queryRequest: QueryRequest): Response<QueryRequestResponse>

    @GET("solicitudes/types")
    suspend fun getSolicitudesTypes(): Response<SelectorDataItemResponse>

    /**
     * Despite the name, the reply is parsed by the converter into DownloadCertificateResponse
     * rather than streamed as in downloadPassbook.
     */
    @POST("solicitudes/download")
    suspend fun postSolicitudesDownload(@Body params: DownloadCertificateParams): Response<DownloadCertificateResponse>

    // Personal attention
    @GET("personal-attention/services")
    suspend fun getPersonalAttentionServices(): Response<SelectorDataItemResponse>

    @POST("personal-attention/services")
    suspend fun postPersonalAttentionServices(@Body request: PersonalAttentionRequest): Response<DefaultResponse>

    // Affiliation management
    @GET("affiliation/ophthalmology/reasons")
    suspend fun getOphthalmologyReasons(): Response<SelectorDataItemResponse>

    /**
     * Each affiliation form below pairs a reasons GET, which returns a selector list, with a POST
     * of its own request type that answers with DefaultResponse.
     */
    @POST("affiliation/ophthalmology")
    suspend fun postOphthalmologyCertificate(@Body request: OphthalmologicalCertRequest): Response<DefaultResponse>

    @GET("affiliation/certificaciones/reasons")
    suspend fun getCertificacionesReasons(): Response<SelectorDataItemResponse>

    @POST("affiliation/certificaciones")
    suspend fun postCertificaciones(@Body request: CertificacionesRequest): Response<DefaultResponse>

    @GET("affiliation/visual-conditions/reasons")
    suspend fun getVisualConditionsReasons(): Response<SelectorDataItemResponse>

    @POST("affiliation/visual-conditions")
    suspend fun postVisualConditions(@Body request: VisualConditionsRequest): Response<DefaultResponse>

    @GET("affiliation/carnet-renewal/reasons")
    suspend fun getCarnetRenewalReasons(): Response<SelectorDataItemResponse>

    @POST("affiliation/carnet-renewal")
    suspend fun postCarnetRenewal(@Body request: CardRenewalRequest): Response<DefaultResponse>
}

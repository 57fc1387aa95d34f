/*
 * The club backend's management procedures (stand-in, see ClubBackend): the employment exchange
 * (job-board registration, CV, offer search and subscription, applications, renewal of the
 * demand), the query requests with their certificates, the personal attention services and the
 * affiliation management requests (card renewal, visual conditions, certifications, ophthalmological
 * certificate). State per member is seeded from stubs/server/management-data.json and changed by the
 * calls, so later reads return what earlier calls sent.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;

final class ManagementEndpoints implements ClubBackend.Area {

    static final String DATA_FILE = "stubs/server/management-data.json";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final int MAX_CV_BYTES = 1024 * 1024;
    private static final String[] CV_FORMATS = {".pdf", ".doc", ".docx", ".csv"};
    private static final String[][] FILTER_KEYS = {
            {"PuestoTrabajo", "CodPuesto", "puesto"}, {"TipoEmpresa", "TipoEmpresa", "tipoEmpresa"},
            {"Provincia", "Provincia", "provincia"}, {"Formacion", "Formacion", "formacion"},
            {"RestoVisual", "RestoVisual", "restoVisual"}};

    private JsonObject data;

    @Override
    public void register(ClubBackend backend) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
        backend.data().add("management", data);
        ClubBackend.Access m = ClubBackend.Access.MANAGEMENT;
        backend.route("GET", "employment/bolemp", m, call -> {
            JsonObject status = new JsonObject();
            status.addProperty("Status", state(call).get("bolemp").getAsBoolean() ? "S" : "N");
            JsonObject body = ok("");
            body.add("Data", status);
            call.json(200, body);
        });
        backend.route("POST", "employment/bolemp", m, call -> {
            boolean registered = call.body().getAsJsonObject().get("ChangeStatus").getAsBoolean();
            state(call).addProperty("bolemp", registered);
            call.json(200, reply(ok(registered ? "Se ha inscrito en la bolsa de empleo." : "Se ha dado de baja en la bolsa de empleo.")));
        });
        backend.route("GET", "employment/curriculum", m, call -> {
            JsonObject cv = state(call).getAsJsonObject("cv");
            JsonObject date = new JsonObject();
            date.addProperty("Fecha", cv.get("date").getAsString());
            JsonObject body = ok("");
            body.add("data", date);
            call.json(200, body);
        });
        backend.route("POST", "employment/curriculum", m, this::uploadCv);
        backend.route("GET", "employment/search/subscribe", m, call -> call.json(200, filters(state(call), "")));
        backend.route("POST", "employment/search", m, this::search);
        backend.route("GET", "employment/offers/{code}", m, call -> {
            JsonObject offer = offer(call.pathParam("code"));
            if (offer == null) {
                call.json(200, reply(error("3", "La oferta no existe.")));
                return;
            }
            JsonObject body = ok("");
            body.add("Data", shown(offer, true));
            call.json(200, body);
        });
        backend.route("POST", "employment/subscribe", m, this::apply);
        backend.route("GET", "employment/subscribe", m, call -> {
            JsonObject body = ok("");
            body.add("Data", state(call).get("demand"));
            call.json(200, body);
        });
        backend.route("POST", "employment/resubscribe", m, this::renew);

        backend.route("GET", "solicitudes/types", m, call -> call.json(200, items(data.get("requestTypes"))));
        backend.route("POST", "solicitudes", m, this::queryRequests);
        backend.route("POST", "solicitudes/download", m, this::download);
        backend.route("GET", "personal-attention/services", m, call -> call.json(200, items(data.get("services"))));
        backend.route("POST", "personal-attention/services", m, this::personalAttention);

        for (String procedure : new String[]{"carnet-renewal", "visual-conditions", "certificaciones", "ophthalmology"}) {
            backend.route("GET", "affiliation/" + procedure + "/reasons", m,
                    call -> call.json(200, items(data.getAsJsonObject("reasons").get(procedure))));
            backend.route("POST", "affiliation/" + procedure, m, call -> affiliationRequest(call, procedure));
        }
    }

    static JsonObject items(JsonElement list) {
        JsonObject body = new JsonObject();
        body.add("items", list);
        return body;
    }

    /** The member's requests of a type ("" for all) made between two dates, both included. */
    private void queryRequests(ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(text(request, "fromDate"), DAY);
            to = LocalDate.parse(text(request, "toDate"), DAY);
        } catch (RuntimeException e) {
            call.json(200, error("1", "Las fechas de la consulta no son válidas."));
            return;
        }
        if (to.isBefore(from)) {
            call.json(200, error("1", "La fecha final no puede ser anterior a la inicial."));
            return;
        }
        String type = text(request, "type");
        JsonArray found = new JsonArray();
        for (JsonElement element : state(call).getAsJsonArray("requests")) {
            JsonObject stored = element.getAsJsonObject();
            LocalDate made = LocalDate.now().minusDays(stored.get("daysAgo").getAsLong());
            if (!made.isBefore(from) && !made.isAfter(to) && (type.isEmpty() || type.equals(text(stored, "Tipo")))) {
                JsonObject row = new JsonObject();
                row.add("Codigo", stored.get("Codigo"));
                row.add("TipoSolicitud", stored.get("TipoSolicitud"));
                row.addProperty("FechaSolicitud", made.format(DAY));
                found.add(row);
            }
        }
        JsonObject body = ok("");
        body.add("Data", found);
        call.json(200, body);
    }

    /** The certificate of one of the member's requests, when it has been issued. */
    private void download(ClubBackend.Call call) throws IOException {
        String code = text(call.body().getAsJsonObject(), "code");
        for (JsonElement element : state(call).getAsJsonArray("requests")) {
            JsonObject stored = element.getAsJsonObject();
            if (text(stored, "Codigo").equals(code)) {
                if (stored.get("certificate").isJsonNull()) break;
                JsonObject body = ok("");
                body.add("Data", stored.get("certificate"));
                call.json(200, body);
                return;
            }
        }
        call.json(200, error("2", "El certificado de la solicitud " + code + " no está disponible todavía."));
    }

    /** A request for personal attention services: known services, a numeric contract number. */
    private void personalAttention(ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonArray services = request.has("services") ? request.getAsJsonArray("services") : new JsonArray();
        if (services.size() == 0) {
            call.json(200, reply(error("3", "Seleccione al menos un servicio.")));
            return;
        }
        for (JsonElement service : services) {
            boolean known = false;
            for (JsonElement offered : data.getAsJsonArray("services")) {
                known |= offered.getAsJsonObject().get("code").getAsString().equals(service.getAsString());
            }
            if (!known) {
                call.json(200, reply(error("4", "El servicio " + service.getAsString() + " no existe.")));
                return;
            }
        }
        if (request.get("contractId") == null || request.get("contractId").isJsonNull()) {
            call.json(200, reply(error("5", "Indique su número de contrato.")));
            return;
        }
        state(call).getAsJsonArray("personalAttention").add(request);
        call.json(200, reply(ok("Hemos recibido su solicitud de atención personal.")));
    }

    static final int MAX_ATTACHMENT_BYTES = 5 * 1024 * 1024;

    private boolean knownReason(String procedure, String code) {
        for (JsonElement reason : data.getAsJsonObject("reasons").getAsJsonArray(procedure)) {
            if (reason.getAsJsonObject().get("code").getAsString().equals(code)) return true;
        }
        return false;
    }

    /** An attachment's problem, or null: it must decode, be at most 5 MB and have a known format. */
    private static String attachmentError(JsonObject request, String fileKey, String nameKey, String... formats) {
        byte[] file = decode(request.get(fileKey));
        if (file == null || file.length == 0) return "Falta el archivo adjunto.";
        if (file.length > MAX_ATTACHMENT_BYTES) return "El archivo adjunto no puede superar 5 MB.";
        String name = text(request, nameKey).toLowerCase(Locale.ROOT);
        for (String format : formats) {
            if (name.endsWith(format)) return null;
        }
        return "El formato del archivo " + text(request, nameKey) + " no está admitido.";
    }

    /**
     * A request of an affiliation procedure, with the fields as the app sends them (see
     * CardRenewalRequest and the others): the reason must be one the server offers and the
     * attachments must be valid; accepted requests are kept.
     */
    private void affiliationRequest(ClubBackend.Call call, String procedure) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        String problem = null;
        String[] documents = {".pdf", ".csv", ".jpg", ".jpeg", ".png"};
        switch (procedure) {
            case "carnet-renewal":
                String reason = text(request, "reasonCode");
                problem = !knownReason(procedure, reason) ? "Seleccione un motivo válido."
                        : attachmentError(request, "affiliationNumber", "photoName", ".jpg", ".jpeg", ".png");
                if (problem == null && reason.equals("05")) problem = attachmentError(request, "phone", "observation", documents);
                if (problem == null && reason.equals("09") && text(request, "reasonDetail").isEmpty()) problem = "Indique el motivo.";
                break;
            case "visual-conditions":
                problem = !knownReason(procedure, text(request, "category")) ? "Seleccione una condición visual válida."
                        : attachmentError(request, "conditionCode", "reason", documents);
                if (problem == null && text(request, "category").equals("03") && text(request, "observations").isEmpty()) problem = "Describa la condición visual.";
                break;
            case "certificaciones":
                problem = knownReason(procedure, text(request, "certificateFile")) ? null : "Seleccione un certificado válido.";
                break;
            default:
                problem = knownReason(procedure, text(request, "certificateCode")) ? null : "Seleccione un motivo válido.";
        }
        if (problem != null) {
            call.json(200, reply(error("6", problem)));
            return;
        }
        JsonObject kept = request.deepCopy();
        kept.addProperty("procedure", procedure);
        state(call).getAsJsonArray("affiliationRequests").add(kept);
        call.json(200, reply(ok("Hemos recibido su solicitud. Le contestaremos en un plazo de 15 días.")));
    }

    /** The member's procedures state. */
    private JsonObject state(ClubBackend.Call call) {
        return data.getAsJsonObject("members").getAsJsonObject(call.nif.toUpperCase(Locale.ROOT));
    }

    static JsonObject error(String id, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("idError", id);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("Error", error);
        return body;
    }

    static JsonObject ok(String message) {
        return error("0", message);
    }

    /** A body whose only content is the error block, under the key DefaultResponse reads. */
    static JsonObject reply(JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.add("error", body.get("Error"));
        return reply;
    }

    private void uploadCv(ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        String name = request.has("CVFilename") && !request.get("CVFilename").isJsonNull() ? request.get("CVFilename").getAsString() : "";
        byte[] file = decode(request.get("CVFile"));
        boolean known = false;
        for (String format : CV_FORMATS) {
            known |= name.toLowerCase(Locale.ROOT).endsWith(format);
        }
        if (!known || file == null || file.length == 0) {
            call.json(200, reply(error("2", "El currículum debe ser un archivo pdf, doc, docx o csv.")));
        } else if (file.length > MAX_CV_BYTES) {
            call.json(200, reply(error("2", "El currículum no puede superar 1 MB.")));
        } else {
            JsonObject cv = state(call).getAsJsonObject("cv");
            cv.addProperty("name", name);
            cv.addProperty("size", file.length);
            cv.addProperty("date", LocalDate.now().format(DAY));
            call.json(200, reply(ok("Hemos recibido tu currículum " + name + ".")));
        }
    }

    static byte[] decode(JsonElement base64) {
        if (base64 == null || base64.isJsonNull()) return null;
        try {
            return Base64.getDecoder().decode(base64.getAsString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject filters(JsonObject state, String message) {
        JsonObject body = ok("");
        JsonElement subscription = state.get("subscription");
        body.addProperty("active_suscription", subscription != null && !subscription.isJsonNull());
        JsonObject subscribed = new JsonObject();
        for (String[] key : FILTER_KEYS) {
            String code = body.get("active_suscription").getAsBoolean()
                    ? subscription.getAsJsonObject().get(key[0]).getAsString() : "";
            subscribed.addProperty(key[2], code.isEmpty() ? "" : title(key[0], code));
        }
        body.add("suscription_filters", subscribed);
        body.add("data", data.get("filters"));
        body.addProperty("msg", message);
        return body;
    }

    private String title(String filter, String code) {
        for (JsonElement element : data.getAsJsonArray("filters")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(filter)) {
                for (JsonElement value : element.getAsJsonObject().getAsJsonArray("select_values")) {
                    if (value.getAsJsonObject().get("id").getAsString().equals(code)) {
                        return value.getAsJsonObject().get("title").getAsString();
                    }
                }
            }
        }
        return code;
    }

    private JsonObject offer(String code) {
        for (JsonElement element : data.getAsJsonArray("offers")) {
            if (element.getAsJsonObject().get("CodOferta").getAsString().equals(code)) return element.getAsJsonObject();
        }
        return null;
    }

    /** An offer as the app reads it: codes turned into their titles, dates as stored. */
    private JsonObject shown(JsonObject offer, boolean detail) {
        JsonObject shown = detail ? offer.deepCopy() : new JsonObject();
        for (String field : new String[]{"CodOferta", "CodPuesto", "FechaIni", "FechaFin", "PuestosOfertados"}) {
            shown.add(field, offer.get(field));
        }
        shown.addProperty("PuestoTrabajo", title("PuestoTrabajo", offer.get("CodPuesto").getAsString()));
        for (String filter : new String[]{"TipoEmpresa", "Provincia", "RestoVisual"}) {
            shown.addProperty(filter, title(filter, offer.get(filter).getAsString()));
        }
        return shown;
    }

    /** Offers matching every filter given; Suscripcion true keeps the filters, false drops them. */
    private void search(ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonObject state = state(call);
        JsonElement subscribe = request.get("Suscripcion");
        boolean anyFilter = false;
        for (String[] key : FILTER_KEYS) {
            anyFilter |= !text(request, key[0]).isEmpty();
        }
        String message = "";
        if (subscribe != null && !subscribe.isJsonNull()) {
            if (subscribe.getAsBoolean()) {
                if (!anyFilter) {
                    JsonObject body = error("4", "Indique al menos un criterio para suscribirse.");
                    call.json(200, body);
                    return;
                }
                JsonObject subscription = new JsonObject();
                for (String[] key : FILTER_KEYS) subscription.addProperty(key[0], text(request, key[0]));
                state.add("subscription", subscription);
                message = "Le avisaremos de las nuevas ofertas de esta búsqueda.";
            } else {
                state.add("subscription", JsonNull.INSTANCE);
                message = "Se ha cancelado su suscripción a la búsqueda.";
            }
        }
        JsonArray offers = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            boolean matches = true;
            for (String[] key : FILTER_KEYS) {
                String wanted = text(request, key[0]);
                matches &= wanted.isEmpty() || wanted.equals(offer.get(key[1]).getAsString());
            }
            if (matches) offers.add(shown(offer, false));
        }
        JsonObject body = filters(state, message);
        body.remove("data");
        body.add("Data", offers);
        call.json(200, body);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Applications to offers: only while registered in the job board, and only to open offers. */
    private void apply(ClubBackend.Call call) throws IOException {
        JsonArray request = call.body().getAsJsonArray();
        JsonObject state = state(call);
        if (!state.get("bolemp").getAsBoolean()) {
            call.json(200, reply(error("5", "Debe estar inscrito en la bolsa de empleo para inscribirse en una oferta.")));
            return;
        }
        if (request.size() == 0) {
            call.json(200, reply(error("6", "No ha seleccionado ninguna oferta.")));
            return;
        }
        for (JsonElement element : request) {
            JsonObject offer = offer(text(element.getAsJsonObject(), "CodOferta"));
            if (offer == null || !offer.get("CodPuesto").getAsString().equals(text(element.getAsJsonObject(), "CodPuesto"))) {
                call.json(200, reply(error("3", "La oferta no existe.")));
                return;
            }
            if (LocalDate.parse(offer.get("FechaFin").getAsString(), COMPACT).isBefore(LocalDate.now())) {
                call.json(200, reply(error("7", "El plazo de la oferta " + offer.get("CodOferta").getAsString() + " ha terminado.")));
                return;
            }
        }
        for (JsonElement element : request) {
            state.getAsJsonArray("applications").add(text(element.getAsJsonObject(), "CodOferta"));
        }
        call.json(200, reply(ok(request.size() == 1
                ? "Se ha inscrito en la oferta " + text(request.get(0).getAsJsonObject(), "CodOferta") + "."
                : "Se ha inscrito en " + request.size() + " ofertas.")));
    }

    /** Renewal of the member's demand: three more months from its current limit date. */
    private void renew(ClubBackend.Call call) throws IOException {
        String number = text(call.body().getAsJsonObject(), "NumDemanda");
        JsonObject demand = state(call).getAsJsonObject("demand");
        if (!demand.get("NumDemanda").getAsString().equals(number)) {
            call.json(200, reply(error("8", "La demanda " + number + " no existe.")));
            return;
        }
        LocalDate limit = LocalDate.parse(demand.get("FechaLimite").getAsString(), COMPACT).plusMonths(3);
        demand.addProperty("FechaLimite", limit.format(COMPACT));
        call.json(200, reply(ok("Su demanda " + number + " se ha renovado hasta el " + limit.format(DAY) + ".")));
    }
}

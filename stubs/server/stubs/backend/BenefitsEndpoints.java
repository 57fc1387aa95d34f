/*
 * The club backend's benefit requests ("preeco") endpoints (stand-in, see ClubBackend): the
 * member's contact data, the terms pages, each type's options, and the procedure a request
 * creates, with its options, uploaded files and accepted terms. Seeded from
 * stubs/server/benefits-data.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;

public final class BenefitsEndpoints implements ClubBackend.Area {

    public static final String DATA_FILE = "stubs/server/benefits-data.json";
    static final long MAX_FILE = 12L * 1024 * 1024;
    static final long MAX_TOTAL = 25L * 1024 * 1024;

    private JsonObject data;

    @Override
    public void register(ClubBackend backend) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        backend.data().add("preeco", data);
        ClubBackend.Access access = ClubBackend.Access.MANAGEMENT;
        backend.route("GET", "preeco/contact", access,
                call -> call.json(200, data.getAsJsonObject("contacts").get(call.nif.toUpperCase())));
        backend.route("GET", "preeco/webviews", access, call -> call.json(200, data.get("webviews")));
        for (String type : new String[]{"employment", "study", "welfare", "material"}) {
            backend.route("GET", "preeco/" + type, access,
                    call -> call.json(200, data.getAsJsonObject("options").get(type)));
            backend.route("POST", "preeco/" + type, access, call -> options(call, type));
        }
        backend.route("POST", "preeco/convention", access, this::convention);
        backend.route("POST", "preeco/files", access, this::files);
        backend.route("POST", "preeco/legal-terms", access, this::legalTerms);
    }

    /** Creates the procedure for the checked options; each required section needs one. */
    private void options(ClubBackend.Call call, String type) throws IOException {
        JsonObject query = call.body().getAsJsonObject();
        JsonObject selected = query.getAsJsonObject("selectedValue");
        for (JsonElement element : data.getAsJsonObject("options").getAsJsonArray(type)) {
            JsonObject section = element.getAsJsonObject();
            JsonArray values = selected.has(section.get("id").getAsString())
                    ? selected.getAsJsonArray(section.get("id").getAsString()) : new JsonArray();
            for (JsonElement value : values) {
                if (!hasOption(section, value.getAsString())) {
                    answerError(call, "La opción «" + value.getAsString() + "» no existe.");
                    return;
                }
            }
            if (section.get("required").getAsBoolean() && values.size() == 0) {
                answerError(call, "Seleccione al menos una opción en «" + section.get("label").getAsString() + "».");
                return;
            }
        }
        JsonObject procedure = create(call, type);
        procedure.add("options", selected);
        procedure.addProperty("observations", query.has("legalInterestId") ? query.get("legalInterestId").getAsString() : "");
        answer(call, procedure, "");
    }

    private static boolean hasOption(JsonObject section, String value) {
        for (JsonElement option : section.getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("value").getAsString().equals(value)) return true;
        }
        return false;
    }

    /** An agreement request: the care centre is required, the observations are not. */
    private void convention(ClubBackend.Call call) throws IOException {
        JsonObject body = call.body().getAsJsonObject();
        if (!body.has("centro") || body.get("centro").getAsString().trim().isEmpty()) {
            answerError(call, "Indique el centro de atención.");
            return;
        }
        JsonObject procedure = create(call, "convention");
        procedure.addProperty("centre", body.get("centro").getAsString());
        procedure.addProperty("observations", body.has("observa") ? body.get("observa").getAsString() : "");
        answer(call, procedure, "");
    }

    /** Keeps the procedure's documents: at least one, 12 MB each and 25 MB in all at most. */
    private void files(ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonObject procedure = procedure(call, request.get("solicitud").getAsString());
        if (procedure == null || !procedure.get("tramite").getAsString().equals(request.get("tramite").getAsString())) {
            answerError(call, "La solicitud indicada no existe.");
            return;
        }
        JsonArray files = request.getAsJsonArray("files");
        JsonArray kept = new JsonArray();
        long total = 0;
        for (JsonElement element : files) {
            JsonObject file = element.getAsJsonObject();
            long size = Base64.getDecoder().decode(file.get("file").getAsString()).length;
            if (size > MAX_FILE) {
                answerError(call, "El documento «" + file.get("name").getAsString() + "» supera los 12 MB.");
                return;
            }
            total += size;
            JsonObject entry = new JsonObject();
            entry.addProperty("name", file.get("name").getAsString());
            entry.addProperty("size", size);
            kept.add(entry);
        }
        if (kept.size() == 0 || total > MAX_TOTAL) {
            answerError(call, kept.size() == 0 ? "Adjunte al menos un documento." : "Los documentos superan los 25 MB en total.");
            return;
        }
        procedure.add("files", kept);
        answer(call, procedure, "");
    }

    /** Sends the request once its terms are accepted; one request of each type in progress. */
    private void legalTerms(ClubBackend.Call call) throws IOException {
        JsonObject procedure = procedure(call, call.query("procedureId"));
        if (procedure == null || !procedure.get("tramite").getAsString().equals(call.query("type"))) {
            answerError(call, "La solicitud indicada no existe.");
            return;
        }
        if (procedure.getAsJsonArray("files").size() == 0) {
            answerError(call, "Adjunte la documentación antes de enviar la solicitud.");
            return;
        }
        boolean agreement = "convenio".equals(call.query("type"));
        if (!"true".equals(call.query("postProtection")) || !"true".equals(call.query("rgpd"))
                || agreement && !"true".equals(call.query("beca"))) {
            answerError(call, "Debe aceptar las condiciones para enviar la solicitud.");
            return;
        }
        for (JsonElement element : data.getAsJsonArray("procedures")) {
            JsonObject other = element.getAsJsonObject();
            if (other != procedure && other.get("nif").getAsString().equals(call.nif)
                    && other.get("tramite").equals(procedure.get("tramite")) && other.get("sent").getAsBoolean()) {
                answerError(call, "Ya tiene una " + procedure.get("name").getAsString()
                        + " en trámite (" + other.get("id").getAsString() + ").");
                return;
            }
        }
        JsonObject terms = new JsonObject();
        terms.addProperty("postProtection", true);
        terms.addProperty("rgpd", true);
        terms.addProperty("beca", "true".equals(call.query("beca")));
        procedure.add("terms", terms);
        procedure.addProperty("sent", true);
        answer(call, procedure, "Su " + procedure.get("name").getAsString() + " con número "
                + procedure.get("id").getAsString() + " se ha registrado correctamente.");
    }

    private JsonObject create(ClubBackend.Call call, String type) {
        int number = data.get("nextProcedure").getAsInt();
        data.addProperty("nextProcedure", number + 1);
        JsonObject procedure = new JsonObject();
        procedure.addProperty("id", String.format("PR-2026-%05d", number));
        procedure.addProperty("nif", call.nif);
        JsonObject kind = data.getAsJsonObject("types").getAsJsonObject(type);
        for (Map.Entry<String, JsonElement> entry : kind.entrySet()) procedure.add(entry.getKey(), entry.getValue());
        procedure.add("files", new JsonArray());
        procedure.addProperty("sent", false);
        data.getAsJsonArray("procedures").add(procedure);
        return procedure;
    }

    private JsonObject procedure(ClubBackend.Call call, String id) {
        for (JsonElement element : data.getAsJsonArray("procedures")) {
            JsonObject procedure = element.getAsJsonObject();
            if (procedure.get("id").getAsString().equals(id) && procedure.get("nif").getAsString().equals(call.nif)) {
                return procedure;
            }
        }
        return null;
    }

    /** The RequestBenefitsResponse the app reads: {Data: {solicitud}, Error: {idError, message}, msg}. */
    private static void answer(ClubBackend.Call call, JsonObject procedure, String msg) throws IOException {
        JsonObject body = new JsonObject();
        JsonObject content = new JsonObject();
        content.addProperty("solicitud", procedure.get("id").getAsString());
        body.add("Data", content);
        body.add("Error", error("0", ""));
        body.addProperty("msg", msg);
        call.json(200, body);
    }

    private static void answerError(ClubBackend.Call call, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.add("Error", error("1", message));
        body.addProperty("msg", "");
        call.json(200, body);
    }

    private static JsonObject error(String id, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("idError", id);
        error.addProperty("message", message);
        return error;
    }
}

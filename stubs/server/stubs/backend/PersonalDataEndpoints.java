/*
 * The club backend's personal data and member card endpoints (stand-in, see ClubBackend): the
 * member's personal data, affiliation, responsible person, addresses, phones and e-mails, the
 * selector lists of the edit forms, the card number and its wallet pass. Seeded from
 * stubs/server/personal-data.json into data().personal; each update changes what the next read
 * returns. Updates answer 200 with {error: {idError, message}}, idError "0" when accepted.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class PersonalDataEndpoints implements ClubBackend.Area {

    static final String DATA_FILE = "stubs/server/personal-data.json";
    private static final String CREATE = "0", UPDATE = "1", DELETE = "2";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    @Override
    public void register(ClubBackend backend) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            backend.data().add("personal", JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ClubBackend.Access access = ClubBackend.Access.MANAGEMENT;
        backend.route("GET", "user/info", access, call -> call.json(200, data("data", own(backend, call, "info"))));
        backend.route("POST", "user/info", access, call -> updateInfo(backend, call));
        backend.route("GET", "user/affiliation", access, call -> call.json(200, data("Data", own(backend, call, "affiliation"))));
        backend.route("GET", "user/tutor", access, call -> call.json(200, data("data", own(backend, call, "tutor"))));
        backend.route("GET", "user/addresses", access, call -> call.json(200, data("data", own(backend, call, "addresses"))));
        backend.route("POST", "user/addresses", access, call -> updateAddress(backend, call));
        backend.route("GET", "user/phones", access, call -> call.json(200, data("data", own(backend, call, "phones"))));
        backend.route("POST", "user/phones", access, call -> updatePhone(backend, call));
        backend.route("GET", "user/emails", access, call -> call.json(200, data("data", own(backend, call, "emails"))));
        backend.route("POST", "user/emails", access, call -> updateEmail(backend, call));
        for (String[] selector : new String[][]{{"support", "support"}, {"road-types", "roadTypes"},
                {"civil-status", "civilStatus"}, {"countries", "countries"}, {"provinces", "provinces"}}) {
            backend.route("GET", "selectors/" + selector[0], access,
                    call -> call.json(200, data("items", selectors(backend).get(selector[1]))));
        }
        backend.route("POST", "selectors/municipalities", access, call -> call.json(200, data("items",
                towns(backend, "municipalities", call.body().getAsJsonObject().get("codProvincia").getAsString()))));
        backend.route("POST", "selectors/foreign-municipalities", access, call -> call.json(200, data("items",
                towns(backend, "foreignMunicipalities", call.body().getAsJsonObject().get("codPais").getAsString()))));
        backend.route("GET", "card", ClubBackend.Access.SESSION,
                call -> call.json(200, data("tarjeta", own(backend, call, "card"))));
        backend.route("GET", "card/passbook", ClubBackend.Access.SESSION, call -> passbook(backend, call));
    }

    private static JsonObject data(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return body;
    }

    private static JsonObject selectors(ClubBackend backend) {
        return backend.data().getAsJsonObject("personal").getAsJsonObject("selectors");
    }

    /** One part of the personal data of the session's member. */
    private static JsonElement own(ClubBackend backend, ClubBackend.Call call, String part) {
        return backend.data().getAsJsonObject("personal").getAsJsonObject("members")
                .getAsJsonObject(call.nif.toUpperCase()).get(part);
    }

    private static JsonArray towns(ClubBackend backend, String list, String code) {
        JsonElement towns = selectors(backend).getAsJsonObject(list).get(code);
        return towns == null ? new JsonArray() : towns.getAsJsonArray();
    }

    /** The name of the entry with this code in a selector list, or null. */
    private static String name(JsonArray items, String code) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("code").getAsString().equals(code)) {
                return item.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static void answer(ClubBackend.Call call, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("idError", message == null ? "0" : "1");
        error.addProperty("message", message == null ? "" : message);
        call.json(200, data("error", error));
    }

    /** Marital status and information supports come as codes and are kept as names. */
    private static void updateInfo(ClubBackend backend, ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        String status = name(selectors(backend).getAsJsonArray("civilStatus"), text(request, "EstadoCivil"));
        List<String> supports = new ArrayList<>();
        for (String code : text(request, "SoporteInformacion").split(",")) {
            String support = name(selectors(backend).getAsJsonArray("support"), code.trim());
            if (support != null) supports.add(support);
        }
        if (status == null || supports.isEmpty()) {
            call.error(400, "Indique el estado civil y al menos un soporte de información.");
            return;
        }
        JsonObject info = own(backend, call, "info").getAsJsonObject();
        info.addProperty("EstadoCivil", status);
        info.addProperty("SoporteInformacion", String.join(", ", supports));
        answer(call, null);
    }

    /** The entry of this type, after checking that the action is one it allows; null when answered. */
    private static JsonObject entry(ClubBackend backend, ClubBackend.Call call, JsonObject request, String list,
                                    String typeKey) throws IOException {
        String action = text(request, "Action");
        for (JsonElement element : own(backend, call, list).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get(typeKey).getAsString().equals(text(request, typeKey))) {
                if (!entry.getAsJsonArray("Actions").contains(new JsonPrimitive(action))) {
                    answer(call, "La operación solicitada no está permitida para este dato.");
                    return null;
                }
                return entry;
            }
        }
        answer(call, "El tipo de dato indicado no existe.");
        return null;
    }

    /** Clears an entry after a delete, or marks it filled after a create or update. */
    private static void setActions(JsonObject entry, String action, boolean deletable) {
        JsonArray actions = new JsonArray();
        if (action.equals(DELETE)) {
            for (String key : new ArrayList<>(entry.keySet())) {
                if (!key.startsWith("Tipo")) entry.remove(key);
            }
            actions.add(CREATE);
        } else {
            actions.add(UPDATE);
            if (deletable) actions.add(DELETE);
        }
        entry.add("Actions", actions);
    }

    private static void updateAddress(ClubBackend backend, ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonObject entry = entry(backend, call, request, "addresses", "TipoDireccion");
        if (entry == null) return;
        String action = text(request, "Action");
        if (!action.equals(DELETE)) {
            JsonObject data = request.getAsJsonObject("Data");
            JsonObject selectors = selectors(backend);
            String country = text(data, "Pais");
            String province = text(data, "Provincia");
            boolean spain = country.equals("011");
            String typeStreet = name(selectors.getAsJsonArray("roadTypes"), text(data, "TipoVia"));
            String countryName = name(selectors.getAsJsonArray("countries"), country);
            String provinceName = name(selectors.getAsJsonArray("provinces"), province);
            String town = name(spain ? towns(backend, "municipalities", province)
                    : towns(backend, "foreignMunicipalities", country), text(data, "Poblacion"));
            if (typeStreet == null || countryName == null || provinceName == null || town == null) {
                answer(call, "La vía, el país, la provincia o la población no son válidos.");
                return;
            }
            if (text(data, "NombreVia").isEmpty() || text(data, "NumVia").isEmpty()
                    || spain && !text(data, "CodPostal").matches("\\d{5}")) {
                answer(call, "El nombre de la vía, el número y un código postal de 5 cifras son obligatorios.");
                return;
            }
            entry.addProperty("TipoVia", typeStreet);
            entry.addProperty("NombreVia", text(data, "NombreVia"));
            entry.addProperty("NumeroVia", text(data, "NumVia"));
            entry.addProperty("Portal", text(data, "Portal"));
            entry.addProperty("Piso", text(data, "Piso"));
            entry.addProperty("Escalera", text(data, "Escalera"));
            entry.addProperty("Pais", countryName);
            entry.addProperty("Provincia", provinceName);
            entry.addProperty("Poblacion", town);
            entry.addProperty("CodigoPostal", text(data, "CodPostal"));
        }
        // The habitual address can be changed but never removed.
        setActions(entry, action, !entry.get("TipoDireccion").getAsString().equals("1"));
        answer(call, null);
    }

    private static void updatePhone(ClubBackend backend, ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonObject entry = entry(backend, call, request, "phones", "TipoTelefono");
        if (entry == null) return;
        String action = text(request, "Action");
        if (!action.equals(DELETE)) {
            JsonObject data = request.getAsJsonObject("Data");
            if (!text(data, "Telefono").matches("\\d{9}")) {
                answer(call, "El teléfono debe tener 9 cifras.");
                return;
            }
            entry.addProperty("Telefono", text(data, "Telefono"));
            entry.addProperty("Extension", text(data, "Extension"));
            entry.addProperty("Observaciones", text(data, "Observaciones"));
        }
        setActions(entry, action, true);
        answer(call, null);
    }

    private static void updateEmail(ClubBackend backend, ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonObject entry = entry(backend, call, request, "emails", "TipoCorreo");
        if (entry == null) return;
        String action = text(request, "Action");
        if (!action.equals(DELETE)) {
            String email = text(request, "Email");
            if (!EMAIL.matcher(email).matches()) {
                answer(call, "La dirección de correo no es válida.");
                return;
            }
            for (JsonElement other : own(backend, call, "emails").getAsJsonArray()) {
                if (other != entry && email.equalsIgnoreCase(text(other.getAsJsonObject(), "Email"))) {
                    answer(call, "Esta dirección de correo ya está registrada en otro tipo.");
                    return;
                }
            }
            entry.addProperty("Email", email);
        }
        setActions(entry, action, true);
        answer(call, null);
    }

    /** The wallet pass of the card: a zip with pass.json, for the card number and holder asked. */
    private static void passbook(ClubBackend backend, ClubBackend.Call call) throws IOException {
        String barcode = call.query("barcode");
        JsonObject card = own(backend, call, "card").getAsJsonObject();
        if (barcode == null || !barcode.equals(card.get("Cod_DEC").getAsString())) {
            call.error(404, "No existe la tarjeta indicada.");
            return;
        }
        JsonObject pass = new JsonObject();
        pass.addProperty("formatVersion", 1);
        pass.addProperty("serialNumber", barcode);
        pass.addProperty("description", "Tarjeta de afiliado");
        pass.addProperty("logoText", call.query("name"));
        JsonObject code = new JsonObject();
        code.addProperty("format", "PKBarcodeFormatCode128");
        code.addProperty("message", barcode);
        pass.add("barcode", code);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The pass package holds only pass.json, while the PassKit format a Wallet app opens also
        // needs icon images, a manifest.json with hashes of every file and a signature over that
        // manifest, so a device will not add this pass to its wallet.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("pass.json"));
            zip.write(pass.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        call.send(200, "application/vnd.apple.pkpass", bytes.toByteArray());
    }
}

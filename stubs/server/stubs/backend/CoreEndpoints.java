/*
 * The club backend's start, session and home endpoints (stand-in, see ClubBackend): the
 * configuration, the affiliate's login, the news articles, the management login, its access check
 * and the password recovery link.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.UUID;

final class CoreEndpoints implements ClubBackend.Area {

    @Override
    public void register(ClubBackend backend) {
        backend.route("GET", "admin/configuration", ClubBackend.Access.OPEN,
                call -> call.json(200, backend.data().get("configuration")));
        backend.route("POST", "login", ClubBackend.Access.OPEN, call -> login(backend, call));
        backend.route("POST", "articles", ClubBackend.Access.SESSION, call -> articles(backend, call));
        backend.route("GET", "password/url", ClubBackend.Access.SESSION, call -> {
            JsonObject body = new JsonObject();
            body.addProperty("link", backend.data().get("passwordUrl").getAsString());
            call.json(200, body);
        });
        backend.route("POST", "management/login", ClubBackend.Access.SESSION, call -> managementLogin(backend, call));
        backend.route("GET", "management/access", ClubBackend.Access.MANAGEMENT, call -> {
            JsonObject member = call.member();
            JsonObject body = new JsonObject();
            boolean granted = member.get("managementAccess").getAsBoolean();
            body.addProperty("granted", granted);
            body.addProperty("msg", granted ? "" : "No tiene acceso a la gestión online.");
            call.json(200, body);
        });
    }

    /** Checks the stored NIF and password; a wrong password spends one of the member's tries. */
    private static void login(ClubBackend backend, ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        String username = request.get("username").getAsString().trim();
        String password = request.get("password").getAsString();
        if (username.isEmpty() || password.isEmpty()) {
            call.error(400, "Introduzca su NIF y su contraseña.");
            return;
        }
        JsonObject member = backend.member(username);
        int tries = member == null ? 0 : member.get("leftTries").getAsInt();
        if (member == null || tries <= 0 || !member.get("password").getAsString().equals(password)) {
            if (member != null && tries > 0) {
                member.addProperty("leftTries", tries - 1);
            }
            call.error(403, member != null && tries <= 1
                    ? "Su usuario está bloqueado. Restablezca su contraseña."
                    : "El NIF o la contraseña no son correctos.");
            return;
        }
        member.addProperty("leftTries", 3);
        call.setCookie("CLUBSESSION", backend.openSession(member.get("nif").getAsString(), false));
        call.header("Token", UUID.randomUUID().toString());
        call.header("Beaker-Token", UUID.randomUUID().toString());
        JsonObject body = new JsonObject();
        body.addProperty("affiliateCode", member.get("affiliateCode").getAsString());
        body.addProperty("uniqueCode", member.get("uniqueCode").getAsString());
        body.addProperty("fullName", member.get("fullName").getAsString());
        body.addProperty("dni", member.get("nif").getAsString());
        body.addProperty("leftTries", member.get("leftTries").getAsString());
        call.json(200, body);
    }

    /** The news, for the credentials sent (they must be the session's member's). */
    private static void articles(ClubBackend backend, ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonObject member = call.member();
        if (!member.get("nif").getAsString().equalsIgnoreCase(request.get("username").getAsString())
                || !member.get("password").getAsString().equals(request.get("password").getAsString())) {
            call.error(403, "El NIF o la contraseña no son correctos.");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("articles", backend.data().get("articles").getAsString());
        call.json(200, body);
    }

    private static void managementLogin(ClubBackend backend, ClubBackend.Call call) throws IOException {
        JsonObject request = call.body().getAsJsonObject();
        JsonObject member = call.member();
        if (!member.get("nif").getAsString().equalsIgnoreCase(request.get("username").getAsString())
                || !member.get("managementPassword").getAsString().equals(request.get("password").getAsString())) {
            call.error(403, "La contraseña de gestión no es correcta.");
            return;
        }
        call.setCookie("GESTIONASESSION", backend.openSession(member.get("nif").getAsString(), true));
        JsonObject user = new JsonObject();
        user.addProperty("codigo_afiliado", member.get("affiliateCode").getAsString());
        user.addProperty("codigo_unico", member.get("uniqueCode").getAsString());
        user.addProperty("fullname", member.get("fullName").getAsString());
        user.addProperty("lefttries", "3");
        JsonObject body = new JsonObject();
        body.addProperty("code", "0");
        body.addProperty("msg", "");
        body.add("user", user);
        call.json(200, body);
    }
}

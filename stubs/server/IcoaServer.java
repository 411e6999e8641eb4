// Stands in for the REST server behind app.api.IcoaApiService: serves every endpoint from its data file
// (server/icoa-data.json on the class path, or a file given to main), checks the log in against the inspectors
// of the data, computes the catalog counts from the data and keeps what the app posts. JDK HttpServer and Gson;
// the app's Models classes are the JSON on both sides.
package server;

import com.example.itsystems.projectsicoamovil.Models.RecoEmitidoPrevio;
import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.ReciboResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IcoaServer {
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<ReciboAux> recibos = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> evidencias = Collections.synchronizedMap(new LinkedHashMap<>());
    private HttpServer http;
    private int port;

    /** The server with the data file shipped on the class path (server/icoa-data.json). */
    public IcoaServer() {
        this(readResource());
    }

    /** The server with the given data (the JSON of server/icoa-data.json). */
    public IcoaServer(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
    }

    private static String readResource() {
        try (InputStream in = IcoaServer.class.getResourceAsStream("/server/icoa-data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        IcoaServer server = args.length > 1
                ? new IcoaServer(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8))
                : new IcoaServer();
        server.start(port);
        System.out.println("IcoaServer on http://127.0.0.1:" + server.port() + "/");
    }

    public synchronized IcoaServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() { return port; }

    /** "METHOD /path?query" of every request received, in order. */
    public List<String> requests() { return new ArrayList<>(requests); }

    /** The harvest documents received by POST bico. */
    public List<ReciboAux> recibos() { return new ArrayList<>(recibos); }

    /** The evidence files received by POST evidencia, by file name. */
    public Map<String, byte[]> evidencias() { return new LinkedHashMap<>(evidencias); }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        String rawQuery = ex.getRequestURI().getRawQuery();
        requests.add(method + " /" + path + (rawQuery == null ? "" : "?" + rawQuery));
        Map<String, String> query = form(rawQuery);
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.equals("generate_204")) {
                ex.sendResponseHeaders(204, -1);
                ex.close();
                return;
            }
            if (path.equals("iniciarSesion")) {
                json(ex, login(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()));
                return;
            }
            if (!path.startsWith("catalogo/") && !path.equals("bico") && !path.equals("evidencia")
                    && !path.equals("checkEvidencias")) {
                file(ex, URLDecoder.decode(path, "UTF-8"));
                return;
            }
            if (!authorized(ex)) {
                ex.sendResponseHeaders(401, -1);
                ex.close();
                return;
            }
            json(ex, answer(ex, path, query, body));
        } catch (RuntimeException e) {
            byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, text.length);
            ex.getResponseBody().write(text);
            ex.close();
        }
    }

    private JsonElement answer(HttpExchange ex, String path, Map<String, String> query, byte[] body) {
        switch (path) {
            case "catalogo/tipoevidencia": return list("tiposEvidencia", EvidenciaItem.class);
            case "catalogo/cosechadora": return list("cosechadoras", Cosechadora.class);
            case "catalogo/municipio": return list("municipios", Municipios.class);
            case "catalogo/tipoFruta": return list("tiposFruta", TipoFruta.class);
            case "catalogo/empaques": return list("empaques", Empaques.class);
            case "catalogo/recosEmitidosPrevios": return list("recosEmitidosPrevios", RecoEmitidoPrevio.class);
            case "catalogo/settings": return gson.toJsonTree(gson.fromJson(data.get("settings"), Parametros.class));
            case "catalogo/inspectores":
                return where(list("inspectores", Inspectores.class), "idMunicipio", query.get("IdMunicipioUsuario"));
            case "catalogo/huerta":
                return where(list("huertas", Huertas.class), "idMunicipio", query.get("IdMunicipioUsuario"));
            case "catalogo/jLSVAsignadaTecnico":
                return where(list("jlsvAsignadas", InspectorJLSVFisica.class), "idInspector", query.get("IdInspector"));
            case "catalogo/archivoXMunicipio":
                return where(list("archivosXMunicipio", NombreArchivoXMunicipio.class), "idMunicipio",
                        query.get("IdMunicipio"));
            case "catalogo/fueraDelPoligono": {
                JsonArray found = where(list("fueraDelPoligono", DocumentaDentroPoligResult.class), "idMunicipio",
                        query.get("IdMunicipio"));
                return found.size() > 0 ? found.get(0) : null;
            }
            case "catalogo/relecoDetalles": {
                String tipo = query.get("Releco_TipoImpresora");
                JsonArray all = list("relecoDetalles", Releco.class);
                return tipo == null || tipo.isEmpty() ? all : where(all, "idCatImpresoras", tipo);
            }
            case "catalogo/ArchivoScriptjs":
                return gson.toJsonTree("http://127.0.0.1:" + port + "/" + query.get("fileName"));
            case "catalogo/count": return count(query.get("municipio"));
            case "bico": {
                ReciboAux recibo = gson.fromJson(new String(body, StandardCharsets.UTF_8), ReciboAux.class);
                if (recibo == null || recibo.getBico() == null || recibo.getBico().isEmpty()) {
                    return response(false, null);
                }
                recibos.add(recibo);
                JsonObject result = new JsonObject();
                result.addProperty("idRecibo", recibos.size());
                return response(true, gson.fromJson(result, ReciboResult.class));
            }
            case "evidencia": {
                Map<String, byte[]> files = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                evidencias.putAll(files);
                return gson.toJsonTree(!files.isEmpty());
            }
            case "checkEvidencias": {
                List<String> asked = new ArrayList<>();
                String files = form(new String(body, StandardCharsets.UTF_8)).get("files");
                if (files != null) {
                    for (String name : files.replaceAll("[\\[\\]\"]", "").split(",")) {
                        if (!name.trim().isEmpty()) asked.add(name.trim());
                    }
                }
                List<String> received = new ArrayList<>();
                for (String name : asked) {
                    if (evidencias.containsKey(name)) received.add(name);
                }
                return response(true, received);
            }
            default:
                throw new IllegalArgumentException("no endpoint " + path);
        }
    }

    // POST iniciarSesion: the inspector with this user and password, or id 0 with the data's error text.
    private JsonElement login(JsonObject request) {
        String usuario = text(request, "usuario");
        String password = text(request, "password");
        JsonObject user = new JsonObject();
        for (JsonElement e : list("inspectores", Inspectores.class)) {
            Inspectores inspector = gson.fromJson(e, Inspectores.class);
            if (inspector.GetUsuario().equals(usuario) && inspector.GetPassword().equals(password)) {
                user.addProperty("id", inspector.GetIdInspector());
                user.addProperty("nombre", inspector.GetNombre());
                user.addProperty("idMunicipio", inspector.GetidMunicipio());
                user.addProperty("usuario", inspector.GetUsuario());
                user.addProperty("password", inspector.GetPassword());
                return gson.toJsonTree(gson.fromJson(user, User.class));
            }
        }
        user.addProperty("id", 0);
        user.addProperty("nombre", data.get("mensajeLoginIncorrecto").getAsString());
        return gson.toJsonTree(gson.fromJson(user, User.class));
    }

    // Basic auth with the user and password of an inspector of the data.
    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) return false;
        String[] pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8)
                .split(":", 2);
        for (JsonElement e : list("inspectores", Inspectores.class)) {
            Inspectores inspector = gson.fromJson(e, Inspectores.class);
            if (pair.length == 2 && inspector.GetUsuario().equals(pair[0]) && inspector.GetPassword().equals(pair[1])) {
                return true;
            }
        }
        return false;
    }

    // GET catalogo/count: what each catalog endpoint gives for the municipality.
    private JsonElement count(String municipio) {
        JsonObject counts = new JsonObject();
        counts.addProperty("inspectores", where(list("inspectores", Inspectores.class), "idMunicipio", municipio).size());
        counts.addProperty("huertos", where(list("huertas", Huertas.class), "idMunicipio", municipio).size());
        counts.addProperty("tipoFruta", list("tiposFruta", TipoFruta.class).size());
        counts.addProperty("cosechadoras", list("cosechadoras", Cosechadora.class).size());
        counts.addProperty("empaques", list("empaques", Empaques.class).size());
        counts.addProperty("municipios", list("municipios", Municipios.class).size());
        counts.addProperty("archivosCookies",
                where(list("archivosXMunicipio", NombreArchivoXMunicipio.class), "idMunicipio", municipio).size());
        counts.addProperty("catEvidencias", list("tiposEvidencia", EvidenciaItem.class).size());
        counts.addProperty("settings", data.has("settings") ? 1 : 0);
        // Permits to document outside the polygon (DocumentaDentroPoligResult.solicitudes): all of them, the
        // municipality when it documents outside the polygon, and the orchards with a permit of their own (type 0).
        JsonArray documenta = where(list("fueraDelPoligono", DocumentaDentroPoligResult.class), "idMunicipio", municipio);
        int solicitudes = 0;
        int fuera = 0;
        java.util.Set<String> huertas = new java.util.HashSet<>();
        for (JsonElement e : documenta) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("documentaDentroPoligono").getAsBoolean()) fuera++;
            if (o.has("solicitudes")) {
                for (JsonElement permiso : o.getAsJsonArray("solicitudes")) {
                    solicitudes++;
                    if (permiso.getAsJsonObject().get("type").getAsInt() == 0) {
                        huertas.add(permiso.getAsJsonObject().get("reference").getAsString());
                    }
                }
            }
        }
        counts.addProperty("solicitudesDFP", solicitudes);
        counts.addProperty("municipiosDFP", fuera);
        counts.addProperty("huertasDFP", huertas.size());
        counts.addProperty("configReco", list("relecoDetalles", Releco.class).size());
        return gson.toJsonTree(gson.fromJson(counts, CatalogoCount.class));
    }

    // The Models.Response envelope around a payload.
    private JsonElement response(boolean success, Object payload) {
        JsonObject response = new JsonObject();
        response.addProperty("success", success);
        response.add("data", gson.toJsonTree(payload));
        return response;
    }

    // The data's list under the key, read through the app's model class, as JSON.
    private JsonArray list(String key, Class<?> model) {
        JsonArray out = new JsonArray();
        if (data.has(key)) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                out.add(gson.toJsonTree(gson.fromJson(e, model)));
            }
        }
        return out;
    }

    private static JsonArray where(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && value != null && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void json(HttpExchange ex, JsonElement answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A file of the data ("archivos": name -> text) for download.
    private void file(HttpExchange ex, String name) throws IOException {
        JsonObject files = data.getAsJsonObject("archivos");
        if (files == null || !files.has(name)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = files.get(name).getAsString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return out;
    }

    // The file parts of a multipart/form-data body, by file name.
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return out;
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int fileAt = headers.indexOf("filename=\"");
            if (fileAt >= 0) {
                String fileName = headers.substring(fileAt + 10, headers.indexOf('"', fileAt + 10));
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
                out.put(fileName, content.toByteArray());
            }
            start = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

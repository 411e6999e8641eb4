package app.api2;

import api.ApiException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.RecoEmitido;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.Response;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;
import com.example.itsystems.projectsicoamovil.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;

import app.date.FileUtil;

import app.location.TextUtil;

import app.net.ResponseBodyCounter;
import app.net.ResponseBodyCounter.ProgressListener;

import app.text.StringDecoder;

import v.b_2;

import z4.d1_2;
import z4.s0_2;
import z4.u0_2;

public class ApiClient {

    private d1_2 createFilePart(File file, String mediaType,
            ProgressListener listener, int itemIndex, int itemCount) {
        try {
            return new ResponseBodyCounter(toFileBody(file, mediaType), itemIndex, itemCount, listener);
        }
        catch (ApiException e) {
            return null;
        }
    }

    private d1_2 createBytesPart(byte[] data, String mediaType,
            ProgressListener listener, int itemIndex, int itemCount) {
        try {
            return new ResponseBodyCounter(toByteBody(data, mediaType), itemIndex, itemCount, listener);
        }
        catch (ApiException e) {
            return null;
        }
    }

    private u0_2.b_2 buildFileItem(String path, ProgressListener listener, int itemIndex, int itemCount) {
        File file = new File(path);
        int seed = StringDecoder.seed();
        String partName = StringDecoder.decode(351, seed * 4 % seed == 0
                ? "29\u0007+/!"
                : TextUtil.transform("s!&~w++.f-~*|}e4b0xobihwc?lho99fa105", 99));
        String fileName = file.getName();
        int seed2 = StringDecoder.seed();
        return u0_2.b_2.b(
                partName,
                fileName,
                createFilePart(file,
                        StringDecoder.decode(765, seed2 * 4 % seed2 == 0
                                ? "43>gd-)"
                                : TextUtil.transform("1e5;9>n: 9nt ?'#'$:y-.}1.{*%$ !\"|#vy", 37)),
                        listener, itemIndex, itemCount)
        );
    }

    private u0_2.b_2 buildByteItem(byte[] data, ProgressListener listener, int itemIndex, int itemCount, String fileName) {
        int seed = StringDecoder.seed();
        String partName = StringDecoder.decode(15, seed * 2 % seed == 0
                ? "biW{\u007fq"
                : StringDecoder.decode(83, "\ud86e\udf66"));
        int seed2 = StringDecoder.seed();
        return u0_2.b_2.b(partName,
                fileName,
                createBytesPart(data,
                        StringDecoder.decode(37, seed2 * 2 % seed2 != 0
                                ? StringDecoder.decode(42, ";9?9;9")
                                : "lkfol%!"),
                        listener, itemIndex, itemCount)
        );
    }

    private List<u0_2.b_2> buildImageItems(Context context, List<String> fileNames, ProgressListener listener) {
        List<u0_2.b_2> items = new ArrayList<>();
        int counter = 1;

        for (String fileName : fileNames) {
            int seed = TextUtil.seed();
            String directoryKey = seed * 5 % seed == 0
                    ? "FRL"
                    : StringDecoder.decode(8, "0>=3<<;l=r$+w8\"/-/7z-.'20dc`<020:kko");
            String directory = FileUtil.resolvePath(context, TextUtil.transform(directoryKey, 3));
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(directory);
            pathBuilder.append(fileName);
            String filePath = pathBuilder.toString();

            if (FileUtil.fileExists(filePath)) {
                items.add(buildFileItem(filePath, listener, counter, fileNames.size()));
            } else {
                // Si el archivo no existe se envía el logo como imagen de reemplazo
                try {
                    BitmapDrawable drawable = (BitmapDrawable) b_2.d(context, R.drawable.logoapeam);
                    Bitmap bitmap = drawable.getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] imageBytes = stream.toByteArray();

                    items.add(buildByteItem(imageBytes, listener, counter, fileNames.size(), fileName));
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
            }
            counter++;
        }

        return items;
    }

    private d1_2 toFileBody(File file, String mediaType) {
        try {
            return d1_2.c(s0_2.c(mediaType), file);
        }
        catch (ApiException e) {
            return null;
        }
    }

    private d1_2 toByteBody(byte[] data, String mediaType) {
        try {
            return d1_2.e(s0_2.c(mediaType), data);
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la respuesta de operaciones relacionadas con un cadena
     * de caracteres
     */
    public Response<List<String>> fetchStrings(ApiService api, String data) {
        try {
            return api.checkEvidencias(data).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene una respuesta en formato String.
     */
    public String fetchString(ApiService api, String token) {
        try {
            return api.getScriptFile(token).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene el catálogo de Cosechadoras
     */
    public List<Cosechadora> fetchCosechadoras(ApiService api) {
        try {
            return api.listCosechadoras().e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene el catálogo de conteos.
     */
    public CatalogoCount fetchCatalogoCount(ApiService api, int type) {
        try {
            return api.getCatalogCount(type).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene indicador de un documento si está o no dentro de un polígono.
     */
    public DocumentaDentroPoligResult fetchDocumentInPolygon(ApiService api, int doc) {
        try {
            return api.checkOutsidePolygon(doc).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de Releco
     */
    public List<Releco> fetchReleco(ApiService api, String rfc) {
        try {
            return api.listRelecoDetalles(rfc).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de empaques o embalajes
     */
    public List<Empaques> fetchEmpaques(ApiService api, String rfc, String fecha) {
        try {
            return api.listEmpaques(rfc, fecha).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de registros de evidencias de imágenes
     */
    public List<EvidenciaItem> fetchEvidencias(ApiService api) {
        try {
            return api.listTipoEvidencia().e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene listado de huertas desde la web API REST
     */
    public List<Huertas> fetchHuertas(ApiService api, int usuario) {
        try {
            return api.listHuertas(usuario).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene listado de jlsv asignadas desde la web API REST
     */
    public List<InspectorJLSVFisica> fetchInspectoresFisica(ApiService api, int usuario) {
        try {
            return api.listJlsvAsignada(usuario).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene una lista de inspectores.
     */
    public List<Inspectores> fetchInspectores(ApiService api, int usuario) {
        try {
            return api.listInspectores(usuario).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene un lista de municipios.
     */
    public List<Municipios> fetchMunicipios(ApiService api) {
        try {
            return api.listMunicipios().e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene los nombres de archivo de un municipio.
     */
    public List<NombreArchivoXMunicipio> fetchNombresArchivo(ApiService api, int muni) {
        try {
            return api.listMunicipioArchivos(muni).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de recomendaciones emitidas previamente.
     */
    public List<RecoEmitido> fetchRecosEmitidos(ApiService api) {
        try {
            return api.listRecosEmitidosPrevios().e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de parámetros de la aplicación.
     */
    public Parametros fetchParametros(ApiService api) {
        try {
            return api.getSettings().e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene el catálogo de tipos de fruta
     */
    public List<TipoFruta> fetchTipoFrutas(ApiService api) {
        try {
            return api.listTipoFruta().e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Permite el inicio de sesión.
     */
    public User authenticateUser(ApiService api, UserRequest data) {
        try {
            return api.login(data).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Envía el recibo actualizado.
     */
    public Response<EvidenciaResult> submitReceipt(ApiService api, ReciboAux data) {
        try {
            return api.submitRecibo(data).e().a();
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Envía evidencias
     */
    public Boolean uploadEvidence(Context context, ApiService api, List<String> fileNames, final ProgressListener listener) {
        List<u0_2.b_2> items = buildImageItems(context, fileNames, listener);
        return api.submitEvidencias(items).e().a();
    }
}

package app.api2;

import api.ApiException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.IcoaApiService;

import app.date.FileUtil;

import app.location.TextUtil;

import app.net.CountingRequestBody;
import app.net.CountingRequestBody.ProgressListener;

import app.text.StringDecoder;

import retrofit2.Call;

import androidx.core.content.ContextCompat;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class ApiClient {

    private RequestBody createFilePart(File file, String mediaType,
            ProgressListener listener, int itemIndex, int itemCount) {
        try {
            return new CountingRequestBody(toFileBody(file, mediaType), itemIndex, itemCount, listener);
        }
        catch (ApiException e) {
            return null;
        }
    }

    private RequestBody createBytesPart(byte[] data, String mediaType,
            ProgressListener listener, int itemIndex, int itemCount) {
        try {
            return new CountingRequestBody(toByteBody(data, mediaType), itemIndex, itemCount, listener);
        }
        catch (ApiException e) {
            return null;
        }
    }

    private MultipartBody.Part buildFileItem(String path, ProgressListener listener, int itemIndex, int itemCount) {
        File file = new File(path);
        int seed = StringDecoder.seed();
        String partName = StringDecoder.decode(351, seed * 4 % seed == 0
                ? "29\u0007+/!"
                : TextUtil.transform("s!&~w++.f-~*|}e4b0xobihwc?lho99fa105", 99));
        String fileName = file.getName();
        int seed2 = StringDecoder.seed();
        return MultipartBody.Part.createFormData(
                partName,
                fileName,
                createFilePart(file,
                        StringDecoder.decode(765, seed2 * 4 % seed2 == 0
                                ? "43>gd-)"
                                : TextUtil.transform("1e5;9>n: 9nt ?'#'$:y-.}1.{*%$ !\"|#vy", 37)),
                        listener, itemIndex, itemCount)
        );
    }

    private MultipartBody.Part buildByteItem(byte[] data, ProgressListener listener, int itemIndex, int itemCount, String fileName) {
        int seed = StringDecoder.seed();
        String partName = StringDecoder.decode(15, seed * 2 % seed == 0
                ? "biW{\u007fq"
                : StringDecoder.decode(83, "\ud86e\udf66"));
        int seed2 = StringDecoder.seed();
        return MultipartBody.Part.createFormData(partName,
                fileName,
                createBytesPart(data,
                        StringDecoder.decode(37, seed2 * 2 % seed2 != 0
                                ? StringDecoder.decode(42, ";9?9;9")
                                : "lkfol%!"),
                        listener, itemIndex, itemCount)
        );
    }

    private List<MultipartBody.Part> buildImageItems(Context context, List<String> fileNames, ProgressListener listener) {
        List<MultipartBody.Part> items = new ArrayList<>();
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
                    BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.logoapeam);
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

    private RequestBody toFileBody(File file, String mediaType) {
        try {
            return RequestBody.create(MediaType.parse(mediaType), file);
        }
        catch (ApiException e) {
            return null;
        }
    }

    private RequestBody toByteBody(byte[] data, String mediaType) {
        try {
            return RequestBody.create(MediaType.parse(mediaType), data);
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene, de las evidencias nombradas (una lista JSON de nombres de archivo),
     * las que el servidor ya tiene.
     */
    public Response<List<String>> checkEvidencias(IcoaApiService api, String files) {
        try {
            return body(api.checkEvidencias(files));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la dirección de descarga del archivo nombrado.
     */
    public String fetchScriptFile(IcoaApiService api, String fileName) {
        try {
            return body(api.getScriptFile(fileName));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene el catálogo de Cosechadoras
     */
    public List<Cosechadora> fetchCosechadoras(IcoaApiService api) {
        try {
            return body(api.listCosechadoras());
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene el catálogo de conteos.
     */
    public CatalogoCount fetchCatalogoCount(IcoaApiService api, int municipio) {
        try {
            return body(api.getCatalogCount(municipio));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene indicador de un documento si está o no dentro de un polígono.
     */
    public DocumentaDentroPoligResult fetchDocumentInPolygon(IcoaApiService api, int municipioId) {
        try {
            return body(api.checkOutsidePolygon(municipioId));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de Releco
     */
    public List<Releco> fetchReleco(IcoaApiService api, String tipoImpresora) {
        try {
            return body(api.listRelecoDetalles(tipoImpresora));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de empaques o embalajes
     */
    public List<Empaques> fetchEmpaques(IcoaApiService api, String usuario, String password) {
        try {
            return body(api.listEmpaques(usuario, password));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de registros de evidencias de imágenes
     */
    public List<EvidenciaItem> fetchEvidencias(IcoaApiService api) {
        try {
            return body(api.listTipoEvidencia());
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene listado de huertas desde la web API REST
     */
    public List<Huertas> fetchHuertas(IcoaApiService api, int municipioId) {
        try {
            return body(api.listHuertas(municipioId));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene listado de jlsv asignadas desde la web API REST
     */
    public List<InspectorJLSVFisica> fetchInspectoresFisica(IcoaApiService api, int inspectorId) {
        try {
            return body(api.listJlsvAsignada(inspectorId));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene una lista de inspectores.
     */
    public List<Inspectores> fetchInspectores(IcoaApiService api, int municipioId) {
        try {
            return body(api.listInspectores(municipioId));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene un lista de municipios.
     */
    public List<Municipios> fetchMunicipios(IcoaApiService api) {
        try {
            return body(api.listMunicipios());
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene los nombres de archivo de un municipio.
     */
    public List<NombreArchivoXMunicipio> fetchNombresArchivo(IcoaApiService api, int muni) {
        try {
            return body(api.listMunicipioArchivos(muni));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de recibos emitidos previamente.
     */
    public List<? extends RecoEmitido> fetchRecosEmitidos(IcoaApiService api) {
        try {
            return body(api.listRecosEmitidosPrevios());
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene la lista de parámetros de la aplicación.
     */
    public Parametros fetchParametros(IcoaApiService api) {
        try {
            return body(api.getSettings());
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Obtiene el catálogo de tipos de fruta
     */
    public List<TipoFruta> fetchTipoFrutas(IcoaApiService api) {
        try {
            return body(api.listTipoFruta());
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Permite el inicio de sesión.
     */
    public User authenticateUser(IcoaApiService api, UserRequest data) {
        try {
            return body(api.login(data));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Envía el recibo actualizado.
     */
    public Response<ReciboResult> submitReceipt(IcoaApiService api, ReciboAux data) {
        try {
            return body(api.submitRecibo(data));
        }
        catch (ApiException e) {
            return null;
        }
    }

    /**
     * Envía evidencias
     */
    public Boolean uploadEvidence(Context context, IcoaApiService api, List<String> fileNames, final ProgressListener listener) {
        List<MultipartBody.Part> items = buildImageItems(context, fileNames, listener);
        return body(api.submitEvidencias(items));
    }

    /**
     * Obtiene la lista de recibos emitidos previamente, como los guarda la base de datos.
     */
    public List<RecoEmitidoPrevio> fetchRecosEmitidosPrevios(IcoaApiService api) {
        return body(api.listRecosEmitidosPrevios());
    }

    // Runs the call and gives its body; null when the request fails.
    private static <T> T body(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            return null;
        }
    }
}

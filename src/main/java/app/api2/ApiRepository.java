/*
 * Holds one process-wide gateway to the remote service: a singleton built at class load, set up
 * once by init, then used through request methods that each forward to ApiClient together with the
 * shared IcoaApiService proxy. init builds an OkHttp client that adds an AuthInterceptor carrying
 * the user and password. It wraps that client in Retrofit with a Gson converter and the base URL
 * from resources. Every request method catches RemoteServiceException and returns null instead, so
 * callers must treat null as failure. init must succeed before any request, because api and client
 * start out null.
 */
package app.api2;

import android.content.Context;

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
import com.example.itsystems.projectsicoamovil.Models.Response;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;
import com.example.itsystems.projectsicoamovil.Models.RecoEmitidoPrevio;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.IcoaApiService;
import app.date.PrefsHelper;
import app.location.TextUtil;
import app.net.AuthInterceptor;
import app.net.CountingRequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

public class ApiRepository {

    /**
     * api and client stay null until init completes, so a request made before then calls a method
     * on a null client and throws NullPointerException.
     */
    private IcoaApiService api;
    private ApiClient client;
    /**
     * Last non-null context given to init; used to read saved credentials and the base URL string
     * resource.
     */
    private Context context;

    private static final ApiRepository INSTANCE;

    static {
        // The instance is created eagerly when the class loads. If the constructor throws
        // RemoteServiceException, INSTANCE is null, and because the field is final, getInstance
        // returns null for the life of the process.
        ApiRepository singleton;
        try {
            singleton = new ApiRepository();
        } catch (RemoteServiceException ignored) {
            singleton = null;
        }
        INSTANCE = singleton;
    }

    private ApiRepository() {
    }

    /**
     * Returns the same object on every call, or null in the failed case above; no lazy creation
     * happens here.
     */
    public static synchronized ApiRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Like the other request methods, a RemoteServiceException from the client becomes a null
     * result, so null covers both a failed call and a null answer from ApiClient.
     */
    public Response<List<String>> checkEvidencias(String files) {
        Response<List<String>> result = null;
        try {
            result = client.checkEvidencias(api, files);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public String fetchScriptFile(String fileName) {
        String result = null;
        try {
            result = client.fetchScriptFile(api, fileName);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<Cosechadora> fetchCosechadoras() {
        List<Cosechadora> result = null;
        try {
            result = client.fetchCosechadoras(api);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public CatalogoCount fetchCatalogoCount(int municipio) {
        CatalogoCount result = null;
        try {
            result = client.fetchCatalogoCount(api, municipio);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    /**
     * Delegates to ApiClient.fetchDocumentInPolygon with the municipio id unchanged.
     */
    public DocumentaDentroPoligResult fetchDocumentaDentroPoligResult(int municipioId) {
        DocumentaDentroPoligResult result = null;
        try {
            result = client.fetchDocumentInPolygon(api, municipioId);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<Releco> fetchReleco(String tipoImpresora) {
        List<Releco> result = null;
        try {
            result = client.fetchReleco(api, tipoImpresora);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    /**
     * These credentials are passed per call to ApiClient, separately from the ones given to init
     * for the AuthInterceptor.
     */
    public List<Empaques> fetchEmpaques(String usuario, String password) {
        List<Empaques> result = null;
        try {
            result = client.fetchEmpaques(api, usuario, password);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<EvidenciaItem> fetchEvidencias() {
        List<EvidenciaItem> result = null;
        try {
            result = client.fetchEvidencias(api);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<Huertas> fetchHuertas(int municipioId) {
        List<Huertas> result = null;
        try {
            result = client.fetchHuertas(api, municipioId);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<InspectorJLSVFisica> fetchInspectoresFisica(int inspectorId) {
        List<InspectorJLSVFisica> result = null;
        try {
            result = client.fetchInspectoresFisica(api, inspectorId);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<Inspectores> fetchInspectores(int municipioId) {
        List<Inspectores> result = null;
        try {
            result = client.fetchInspectores(api, municipioId);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<Municipios> fetchMunicipios() {
        List<Municipios> result = null;
        try {
            result = client.fetchMunicipios(api);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<NombreArchivoXMunicipio> fetchArchivosPorMunicipio(int municipioId) {
        List<NombreArchivoXMunicipio> result = null;
        try {
            result = client.fetchNombresArchivo(api, municipioId);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<RecoEmitidoPrevio> fetchRecosEmitidosPrevios() {
        List<RecoEmitidoPrevio> result = null;
        try {
            result = client.fetchRecosEmitidosPrevios(api);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public Parametros fetchParametros() {
        Parametros result = null;
        try {
            result = client.fetchParametros(api);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public List<TipoFruta> fetchTiposFruta() {
        List<TipoFruta> result = null;
        try {
            result = client.fetchTipoFrutas(api);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    /**
     * Configures the repository once. Empty user or pass values are filled from saved preferences,
     * and if either is still empty the method returns and leaves the repository unconfigured.
     */
    public void init(Context context, String user, String pass) {
        // A null context keeps the one stored by an earlier call, so init(null, ...) works only
        // after a non-null context was supplied once.
        if (context != null) {
            this.context = context;
        }
        // Once either field is set, later calls return here and their credentials are ignored; new
        // credentials cannot replace the existing HTTP client.
        if (api != null || client != null) {
            return;
        }
        // user and pass must be non-null, since equals is called on them. An empty string means
        // "read the saved value", with "" as the preference default.
        if (user.equals("")) {
            int key = TextUtil.randomKey();
            user = PrefsHelper.getStringPref(this.context, TextUtil.transform(key * 3 % key == 0 ? "" :
                    TextUtil.transform("", 33), -9), "");
        }
        if (pass.equals("")) {
            int key = TextUtil.randomKey();
            pass = PrefsHelper.getStringPref(this.context, TextUtil.transform(key * 3 % key == 0 ? "" :
                    TextUtil.transform("", 86), 6), "");
        }
        // With no usable credentials, nothing is built and api and client remain null.
        if (user.equals("") || pass.equals("")) {
            return;
        }

        // auth is "0", so Integer.parseInt(auth) != 0 is false and the AuthInterceptor with user
        // and pass is always added; the same test at the api assignment always creates the proxy.
        String auth = "0";
        // Connecting may take up to 1 minute, while each read or write may wait 30 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(Integer.parseInt(auth) != 0 ? null : new AuthInterceptor(user,
                        pass))
                .connectTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        int key = TextUtil.randomKey();
        // Needs this.context to be non-null at this point. Retrofit rejects a base URL that does
        // not end in '/'.
        String baseUrl = this.context.getString(R.string.server_base_url);
        Retrofit retrofit = retrofitBuilder
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        // Retrofit generates the IcoaApiService implementation, and Gson converts the request and
        // response bodies.
        api = Integer.parseInt(auth) != 0 ? null :
                (IcoaApiService) retrofit.create(IcoaApiService.class);
        // client is assigned last, after api; the early-return test above checks either field.
        client = new ApiClient();
    }

    /**
     * A null User means ApiClient returned null or threw RemoteServiceException.
     */
    public User login(UserRequest user) {
        User result = null;
        try {
            result = client.authenticateUser(api, user);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    public Response<ReciboResult> sendRecibo(ReciboAux recibo) {
        Response<ReciboResult> result = null;
        try {
            result = client.submitReceipt(api, recibo);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }

    /**
     * Uses the Context passed here rather than the stored one, and hands the progress listener
     * straight to ApiClient. The Boolean can be null, so unboxing it in a caller needs a null
     * check.
     */
    public Boolean uploadEvidencia(Context context, List<String> fileNames,
                                   CountingRequestBody.ProgressListener listener) {
        Boolean result = null;
        try {
            result = client.uploadEvidence(context, api, fileNames, listener);
        } catch (RemoteServiceException ignored) {
        }
        return result;
    }
}

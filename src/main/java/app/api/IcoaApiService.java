/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: each method only describes a
 * request, and its returned Call sends nothing until the caller executes or enqueues it. Paths are
 * relative, so they resolve against the base URL of the Retrofit instance that builds this
 * interface. The methods fall into four groups: login, catalog lookups (mostly GETs filtered by a
 * municipality or inspector id), evidence upload and check, and receipt submission. Query values
 * are appended to the URL, @Body objects go through the instance's converter, and @Field values
 * travel form-encoded in the request body.
 */
package app.api;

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
import com.example.itsystems.projectsicoamovil.Models.Response;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.Call;

public interface IcoaApiService {

    /**
     * The UserRequest is serialized as the request body, and the fixed header is added to this
     * request alone.
     */
    @POST("iniciarSesion")
    @Headers("N-A-H:true")
    Call<User> login(@Body UserRequest userRequest);

    @GET("catalogo/tipoevidencia")
    Call<List<EvidenciaItem>> listTipoEvidencia();

    /**
     * Each element of parts becomes one part of the multipart body, so callers must build the
     * parts with their names and media types.
     */
    @Multipart
    @POST("evidencia")
    Call<Boolean> submitEvidencias(@Part List<MultipartBody.Part> parts);

    @POST("bico")
    Call<Response<ReciboResult>> submitRecibo(@Body ReciboAux reciboAux);

    /**
     * Sent as ?municipio=<id>; e.g. 12 gives catalogo/count?municipio=12.
     */
    @GET("catalogo/count")
    Call<CatalogoCount> getCatalogCount(@Query("municipio") int municipio);

    @GET("catalogo/recosEmitidosPrevios")
    Call<List<RecoEmitidoPrevio>> listRecosEmitidosPrevios();

    @GET("catalogo/cosechadora")
    Call<List<Cosechadora>> listCosechadoras();

    /**
     * The query key here is IdMunicipioUsuario, unlike the plain municipio key of getCatalogCount.
     */
    @GET("catalogo/inspectores")
    Call<List<Inspectores>> listInspectores(@Query("IdMunicipioUsuario") int municipioId);

    @GET("catalogo/huerta")
    Call<List<Huertas>> listHuertas(@Query("IdMunicipioUsuario") int municipioId);

    @GET("catalogo/municipio")
    Call<List<Municipios>> listMunicipios();

    @GET("catalogo/settings")
    Call<Parametros> getSettings();

    /**
     * Form-encoded, so usuario and password travel in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("catalogo/empaques")
    Call<List<Empaques>> listEmpaques(@Field("usuario") String usuario, @Field("password") String password);

    @GET("catalogo/tipoFruta")
    Call<List<TipoFruta>> listTipoFruta();

    @GET("catalogo/fueraDelPoligono")
    Call<DocumentaDentroPoligResult> checkOutsidePolygon(@Query("IdMunicipio") int municipioId);

    /**
     * All file names go in one form field as a single string, and the reply wraps a list of
     * strings in Response.
     */
    @FormUrlEncoded
    @POST("checkEvidencias")
    Call<Response<List<String>>> checkEvidencias(@Field("files") String files);

    @GET("catalogo/archivoXMunicipio")
    Call<List<NombreArchivoXMunicipio>> listMunicipioArchivos(@Query("IdMunicipio") int municipio);

    /**
     * A Call<String> needs a converter on the Retrofit instance that can produce a plain String
     * from the body.
     */
    @GET("catalogo/ArchivoScriptjs")
    Call<String> getScriptFile(@Query("fileName") String fileName);

    @GET("catalogo/relecoDetalles")
    Call<List<Releco>> listRelecoDetalles(@Query("Releco_TipoImpresora") String tipoImpresora);

    @GET("catalogo/jLSVAsignadaTecnico")
    Call<List<InspectorJLSVFisica>> listJlsvAsignada(@Query("IdInspector") int inspectorId);
}

/*
 * Draws reports around the camera on a map category, keeps them in sync, and posts new reports.
 * start creates the category on the io scheduler and stores it in mapObjects before subscribing
 * the sync pipeline, which reads that field; a null category stops the chain, and the pipeline
 * never starts. The pipeline pairs a camera anchor point, re-emitted every five minutes, with a
 * gate from zoom, connectivity and foreground state. It then fetches the reports for that point
 * and diffs them against the objects already drawn. submitReport posts one report and then pushes
 * refreshSubject.
 */
package com.sysator.common.services.ad;

import com.sysator.app.App;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.ad.model.Report;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.session.SessionService;
import com.sysator.cor3.map.poi.CategoryParameters;
import com.sysator.cor3.map.poi.PoiCategory;
import com.sysator.util.JsonUtils;
import com.sysator.h.geo.GeoDistance;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;

public final class ReportServiceImpl implements ReportService
{
    /**
     * Five minutes, 300000 ms, between repeated fetches for an unchanged anchor point.
     */
    private static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis( 5 );

    private final Logger2 logger = AppLogger.tag( this ).build();

    private final ServiceUrls reportsClient;
    private final ClientFactory executor;
    /**
     * Has no initial value; notifyRefresh pushes into it after each submit, and the position
     * stream is composed with it through RxUtils.waitFor.
     */
    private rx.subjects.BehaviorSubject<Void> refreshSubject = rx.subjects.BehaviorSubject.create();
    private final SessionService requestManager;
    private final CameraMapController dataProvider;
    private final NetworkMonitor settings;

    /**
     * Set by addFavouriteObject before updateMapObjects subscribes; syncMapObjects creates and
     * destroys objects through it.
     */
    private PoiCategory mapObjects;

    public ReportServiceImpl( ServiceUrls reportsClient, ClientFactory executor, SessionService requestManager, CameraMapController dataProvider, NetworkMonitor settings )
    {
        this.reportsClient = reportsClient;
        this.executor = executor;
        this.requestManager = requestManager;
        this.dataProvider = dataProvider;
        this.settings = settings;
    }


    @Override public void start()
    {
        // just emits synchronously, and observeOn moves category creation and everything after it
        // onto the io scheduler.
        rx.Observable.just( "reports" )
            .observeOn( rx.schedulers.Schedulers.io() )
            .map( this::loadMapObject )
            .filter( ReportServiceImpl::isPresent )
            .map( this::addFavouriteObject )
            .subscribe( this::updateMapObjects );
    }

    private PoiCategory loadMapObject( String id )
    {
        // Called from start with the id "reports"; a null result is dropped by isPresent.
        return dataProvider.getCameraInfo().createCategory( id );
    }

    private static Boolean isPresent( PoiCategory o ) { return o != null; }

    private Void addFavouriteObject( PoiCategory o )
    {
        mapObjects = o;
        // Parameters are built from a fresh base in two copy steps, the second taking the first as
        // its input.
        CategoryParameters params = new CategoryParameters( (byte) 0 );
        CategoryParameters baseParams = CategoryParameters.copy( params, false, "map_objects_favourite_background", null, null, 13 ); // NON-NLS
        mapObjects.setParameters( CategoryParameters.copy( baseParams, false, null, "map_objects_favourite_background", null, 11 ) ); // NON-NLS
        return null;
    }

    private void updateMapObjects( Void v )
    {
        // Emits once both sources have emitted. The position stream uses a null scan seed, so the
        // first position becomes the anchor, and its switchMap drops the old five-minute timer
        // whenever the anchor moves. Downstream, switchMap cancels a fetch still in flight when a
        // newer location arrives. scan carries the map of report id to drawn object across
        // emissions, starting empty. While the refresh flag is false, locationIfEnabled yields
        // null.
        Observable.combineLatest(
            RxConverters.toV1Observable2( dataProvider.getCameraState().position() )
                .scan( (GeoPoint) null, ReportServiceImpl::pickClosestLocation )
                .distinctUntilChanged()
                .compose( RxUtils.waitFor( refreshSubject ) )
                .switchMap( ReportServiceImpl::periodicallyEmit ),

            Observable.combineLatest(
                RxConverters.toV1Observable2( dataProvider.getCameraState().zoomLevel() ),
                RxConverters.toV1Observable2( settings.connectivityChanges() ),
                RxConverters.toV1Observable2( App.getInstance().observeForeground() ).observeOn( rx.schedulers.Schedulers.io() ),
                ReportServiceImpl::shouldRefresh
            ).distinctUntilChanged(),

            ReportServiceImpl::locationIfEnabled
        )
            .compose( RxUtils.filterNotNullOperator() )
            .switchMap( this::fetchReports )
            .map( ReportServiceImpl::toMapById )
            .scan( new HashMap<>(), this::syncMapObjects )
            .doOnError( (rx.functions.Action1<Throwable>) logger::info )
            .map( ReportServiceImpl::emptyResult )
            .subscribe();
    }

    /**
     * Keeps the anchor until the camera is 25000 meters or more from it. Example: with anchor A
     * and the camera 10 km away, A is returned and distinctUntilChanged suppresses the repeat; at
     * 30 km the new point becomes the anchor and triggers a fetch.
     */
    private static GeoPoint pickClosestLocation( GeoPoint previous, GeoPoint current )
    {
        if( previous == null )
        {
            return current;
        }

        float distanceMeters = GeoDistance.distanceMeters( previous, current );
        return distanceMeters >= 25000 ? current : previous;
    }

    private static Boolean shouldRefresh( Integer visibility, Boolean active, Boolean online )
    {
        // The arguments come from zoomLevel, connectivityChanges and observeForeground in that
        // order; refresh needs a first value of at most 8 and both flags true. Example: 9, true,
        // true gives false.
        return visibility <= 8 && active && online;
    }

    private static Observable<GeoPoint> periodicallyEmit( GeoPoint location )
    {
        // Emits the location at once through startWith, then again every five minutes on the
        // computation scheduler.
        return Observable.interval( REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.computation() )
            .startWith( 0L )
            .map( tick -> keepLocation( location, tick ) );
    }

    private static GeoPoint locationIfEnabled( GeoPoint location, Boolean autoReportsEnabled )
    {
        return autoReportsEnabled ? location : null;
    }

    private Observable<List<Report>> fetchReports( GeoPoint location )
    {
        // Turns the URL for the location into a GET, executes it, parses the response and collects
        // one list. Any failure along the way, a parse exception included, becomes an empty list.
        // The outer pipeline therefore keeps running, and syncMapObjects then destroys every drawn
        // object.
        return reportsClient.fetchReports( location )
            .map( ReportServiceImpl::createGetRequest )
            .flatMap( this::executeRequest )
            .flatMapObservable( ReportServiceImpl::parseReports )
            .toList()
            .onErrorReturn( this::emptyOnError );
    }

    private List<Report> emptyOnError( Throwable error )
    {
        logger.verbose( error );
        return new ArrayList<>();
    }

    private static Map toMapById( List list )
    {
        // Duplicate ids keep the coordinates of the later report.
        Map result = new HashMap();
        for( Report r : (List<Report>) list )
        {
            result.put( r.id, r.coordinates );
        }
        return result;
    }

    // Removes map objects of reports that are gone and creates objects for new reports.
    private HashMap syncMapObjects( HashMap out, Map in )
    {
        // Key sets are copied before looping because out is modified inside the loop.
        for( String mapObjectId : new ArrayList<String>( out.keySet() ) )
        {
            if( !in.containsKey( mapObjectId ) )
            {
                // out holds, per report id, the value createObject returned, and that value is
                // handed back to destroyObject.
                mapObjects.destroyObject( (String) out.remove( mapObjectId ) );
            }
        }
        for( String mapObjectId : new ArrayList<String>( in.keySet() ) )
        {
            // Only ids are compared, so a report that stays with new coordinates keeps its old
            // object. Example: out {a,b} and in {b,c} destroy a, create c and return {b,c}.
            if( !out.containsKey( mapObjectId ) )
            {
                out.put( mapObjectId, mapObjects.createObject( ( (GeoPoint) in.get( mapObjectId ) ).toLatLng() ) );
            }
        }
        return out;
    }

    private static RequestBuilder createGetRequest( String s )
    {
        RequestBuilder requestBuilder = RequestBuilder.create( s );
        requestBuilder.method = HttpClient.HttpMethod.GET;
        return requestBuilder;
    }

    private Single<JSONObject> executeRequest( RequestBuilder requestBuilder )
    {
        return requestManager.createLegacyRequest( executor ).requestJsonRx( requestBuilder );
    }

    private static Observable<Report> parseReports( JSONObject root )
    {
        List<Report> reports = new ArrayList();
        JSONArray reportsJson = root.optJSONArray( "reports" ); // NON-NLS
        for( int i = 0; i < reportsJson.length(); i++ )
        {
            JSONObject report = reportsJson.optJSONObject( i );
            JSONObject id = report.optJSONObject( "_id" ); // NON-NLS
            JSONArray coordinatesJson = JsonUtils.getArrayAt( report, "location", "coordinates" ); // NON-NLS
            // Reports without location.coordinates are skipped.
            if( coordinatesJson != null )
            {
                JSONObject date = report.optJSONObject( "date" ); // NON-NLS
                String category = report.optString( "category" ); // NON-NLS

                Report.Builder builder = new Report.Builder();
                builder.id = id.optString( "$oid" ); // NON-NLS
                // Both coordinates are read as strings and parsed; a non-numeric value throws
                // NumberFormatException.
                builder.coordinates = new GeoPoint( Float.parseFloat( coordinatesJson.optString( 0 ) ), Float.parseFloat( coordinatesJson.optString( 1 ) ) );
                builder.timestamp = date.optLong( "$date" ); // NON-NLS
                // Upper-casing with Locale.ROOT maps "police" to POLICE whatever the device
                // locale; a category with no matching constant makes valueOf throw, which fails
                // the whole fetch.
                builder.category = ReportCategory.valueOf( category.toUpperCase( Locale.ROOT ) );
                reports.add( new Report( builder ) );
            }
        }
        return Observable.from( reports );
    }

    @Override public Single<Boolean> submitReport( ReportCategory reportCategory, GeoPoint location )
    {
        // The URL comes from postReports; errors anywhere, building the body included, become
        // false. Because doOnSuccess sits after onErrorReturn, refreshSubject is pushed after
        // failed submissions too.
        return reportsClient.postReports()
            .map( url -> createPostRequest( reportCategory, location, url ) )
            .flatMap( this::executePost )
            .map( ReportServiceImpl::parseSuccess )
            .onErrorReturn( this::logSubmitError )
            .doOnSuccess( this::notifyRefresh );
    }

    private static RequestBuilder createPostRequest( ReportCategory reportCategory, GeoPoint location, String url )
    {
        JSONObject body = new JSONObject();
        try
        {
            // The body is a GeoJSON Point, whose coordinates list longitude before latitude, e.g.
            // {"category":"crash","location":{"coordinates":[lon,lat],"type":"Point"}}.
            body.put( "category", reportCategory.value );

            JSONObject geoJson = new JSONObject();
            JSONArray coordinatesJson = new JSONArray();
            coordinatesJson.put( location.longitude );
            coordinatesJson.put( location.latitude );
            geoJson.put( "coordinates", coordinatesJson );
            geoJson.put( "type", "Point" ); // NON-NLS
            body.put( "location", geoJson );
        }
        catch( JSONException e )
        {
            // Wrapping as an unchecked exception lets it fail the Single from inside map.
            throw new RuntimeException( e );
        }

        RequestBuilder requestBuilder = RequestBuilder.create( url ).jsonBody( body );
        requestBuilder.method = HttpClient.HttpMethod.POST;
        requestBuilder.cacheEnabled = true;
        return requestBuilder;
    }

    private Single<JSONObject> executePost( RequestBuilder requestBuilder )
    {
        return requestManager.createLegacyRequest( executor ).requestJsonRx( requestBuilder );
    }

    private static Boolean parseSuccess( JSONObject jsonObject )
    {
        // A missing success field counts as failure.
        return jsonObject.optBoolean( "success", false ); // NON-NLS
    }

    private Boolean logSubmitError( Throwable opErr )
    {
        logger.info( opErr );
        return false;
    }

    private void notifyRefresh( Boolean success )
    {
        refreshSubject.onNext( (Void) null );
    }

    private static GeoPoint keepLocation( GeoPoint location, Long tick )
    {
        // Ignores the tick, so each timer tick re-emits the same location.
        return location;
    }

    private static Void emptyResult( HashMap map )
    {
        return null;
    }
}

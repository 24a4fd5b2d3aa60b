/*
 * Builds image URLs for hotels, hotel premises, homes, home-net listings and persons by joining a
 * configurable base URL, an endpoint path and query parameters. The SessionView overloads read the
 * user name, session id and phone and pass them as deviceid, sessionId and userid (operatorId for
 * person images) to the String overloads, which do the concatenation. Only the premises URL checks
 * its ids, and it yields an empty string when they are not positive numbers.
 */
package app.api;

import app.base.SessionView;

import app.util2.AppNavigator;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.model.entity.ImgFetcherObj;

public class PictureUrls {

    /**
     * Premisesid is passed on unchecked, while PicId and hotelId go through isValidId; PicId 5
     * with hotelId 0 therefore gives an empty string.
     */
    public static String getHotelPremisesPictureUrl(SessionView view, long Premisesid, long PicId, long hotelId) {
        String deviceId = view.getUserName();
        String sessionId = view.getSessionId();
        String userId = view.getUserPhone();
        String id = String.valueOf(PicId);
        String premisesId = String.valueOf(Premisesid);
        String hotelIdStr = String.valueOf(hotelId);

        return PictureUrls.getHotelPremisesPictureUrl(deviceId, sessionId, userId, premisesId, id, hotelIdStr);

    }

    /**
     * The picture's relationid is sent as homeinformationid, and getHomeNetPictureUrl sends the
     * same field as homeNetId.
     */
    public static String getHomePictureUrl(SessionView view, Picture pic) {
        String deviceId = view.getUserName();
        String sessionId = view.getSessionId();
        String userId = view.getUserPhone();
        String id = String.valueOf(pic.getId());
        String homeInformationId = String.valueOf(pic.getRelationid());

        return PictureUrls.getHomePictureUrl(deviceId, sessionId, userId, id, homeInformationId);
    }

    public static String getHotelPictureUrl(String deviceId, String sessionId, String userId, String id, String hotelid) {
        // Values are joined into the query string without URL encoding, so ids and session values
        // must already be free of characters such as & or = for the parameters to parse as
        // intended.
        String url = PictureUrls.getBaseUrl() + "frontend/api/hotel/queryHotelPicture?deviceid="
                + deviceId + "&sessionId=" + sessionId + "&userid=" + userId + "&id=" + id + "&hotelid=" + hotelid;
        return url;
    }

    public static String getHotelPremisesPictureUrl(String deviceId, String sessionId, String userId, String premisesId, String id, String hotelId) {
        if (!PictureUrls.isValidId(id))
            return "";
        if (!PictureUrls.isValidId(hotelId))
            return "";
        String url = PictureUrls.getBaseUrl() + "frontend/api/hotelpremises/queryHotelPremisesPicture?deviceid="
                + deviceId + "&sessionId=" + sessionId + "&userid=" + userId + "&id=" + id + "&hotelid=" + hotelId + "&premisesid=" + premisesId;
        return url;
    }


    public static String getHomePictureUrl(String deviceId, String sessionId, String userId, String id, String homeInformationId) {
        String url = PictureUrls.getBaseUrl() + "frontend/api/homeapi/queryHomePicture?deviceid="
                + deviceId + "&sessionId=" + sessionId + "&userid=" + userId + "&id=" + id + "&homeinformationid=" + homeInformationId;
        return url;
    }

    public static String getHotelPictureUrl(SessionView view, long PicId, long hotelId) {
        String deviceId = view.getUserName();
        String sessionId = view.getSessionId();
        String userId = view.getUserPhone();
        String id = String.valueOf(PicId);
        String hotelIdStr = String.valueOf(hotelId);
        return PictureUrls.getHotelPictureUrl(deviceId, sessionId, userId, id, hotelIdStr);

    }


    /**
     * The caller's phone goes out as operatorId here rather than userid.
     */
    public static String getPersonImageUrl(String deviceId, String sessionId, String operatorId, String personId) {
        return PictureUrls.getBaseUrl() + "frontend/api/person/queryPersonImage?deviceid=" + deviceId + "&sessionId=" + sessionId
                + "&operatorId=" + operatorId + "&personId=" + personId;
    }


    public static String getHomeNetPictureUrl(String deviceId, String sessionId, String userId, String id, String homeNetId) {
        String url = PictureUrls.getBaseUrl() + "frontend/api/homenetapi/queryHomeNetPicture?deviceid="
                + deviceId + "&sessionId=" + sessionId + "&userid=" + userId + "&id=" + id + "&homeNetId=" + homeNetId;
        return url;
    }


    public static String getHomeNetPictureUrl(SessionView view, Picture pic) {
        String deviceId = view.getUserName();
        String sessionId = view.getSessionId();
        String userId = view.getUserPhone();
        String id = String.valueOf(pic.getId());
        String homeNetId = String.valueOf(pic.getRelationid());
        return PictureUrls.getHomeNetPictureUrl(deviceId, sessionId, userId, id, homeNetId);

    }


    /**
     * Builds the same URL as getPersonImageUrl with showIdPhoto=1 appended, so the two strings
     * differ only in that trailing parameter.
     */
    public static String getPersonIdPhotoUrl(String deviceId, String sessionId, String operatorId, String personId) {
        return PictureUrls.getBaseUrl() + "frontend/api/person/queryPersonImage?deviceid=" + deviceId + "&sessionId=" + sessionId
                + "&operatorId=" + operatorId + "&personId=" + personId + "&showIdPhoto=1";
    }


    public static String getPersonImageUrl(SessionView session, String personId) {
        String deviceId = session.getUserName();
        String sessionId = session.getSessionId();
        String operatorId = session.getUserPhone();
        return PictureUrls.getPersonImageUrl(deviceId, sessionId, operatorId, personId);
    }

    public static String getPersonImageUrl(SessionView session, long personId) {
        // The long becomes decimal text, so 17 gives personId=17, and no positivity check is made.
        return PictureUrls.getPersonImageUrl(session, "" + personId);
    }

    /**
     * Pairs the person's image URL with the identity string from AppNavigator.getPhotoOrId.
     */
    public static ImgFetcherObj buildPersonImgFetcher(SessionView session, Person person) {
        String imgUrl = getPersonImageUrl(session, person.getPersonid());
        String imgIdentity = AppNavigator.getPhotoOrId(person);
        return new ImgFetcherObj(imgUrl, imgIdentity);
    }

    public static boolean isPositive(long value) {
        return value > 0;
    }

    /**
     * Long.parseLong throws on null, empty, non-numeric or out-of-range text, and the catch turns
     * that into false. "42" passes, while "0", "-3" and "abc" fail.
     */
    public static boolean isValidId(String idStr) {
        try {
            long id = Long.parseLong(idStr);
            return PictureUrls.isPositive(id);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the app.host.base system property on every call, falling back to a built-in host, and
     * appends a slash. A property value that already ends in a slash therefore produces a double
     * slash.
     */
    public static String getBaseUrl() {
        return System.getProperty("app.host.base", "https://www.lockservice.example") + "/";
    }


}

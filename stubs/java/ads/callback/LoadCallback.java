// Stand-in for ads.callback.LoadCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.callback;

/**
 * The ad server's answer to a placement request (com.yk.e.MainSDK): onSuccess gets
 * (int ecpm, JSONArray extras, int providerId, int adId, JSONArray extraIds).
 */
public interface LoadCallback {
    void onSuccess(Object... args);

    void onFailure(int errorCode, String errorMsg);
}

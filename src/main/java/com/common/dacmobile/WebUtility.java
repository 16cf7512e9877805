/*
 * Turns a stored backend environment choice into the host names and base URLs the app calls, and
 * builds voicemail and fax file links. The choice is saved as an enum ordinal through AppSettings.
 * Most getters read it through getEnvironmentCached, which keeps the last value behind a lock and
 * reloads it from storage only after more than a second. As a result, a setEnvironment call may
 * not reach those getters for up to a second. Each getter has its own fallback for environments it
 * does not list: an empty string, the production URL, or a fixed development URL.
 */
package com.common.dacmobile;

import android.content.Context;

import com.common.business.AppSettings;

import java.util.Date;
import java.util.UUID;

public final class WebUtility {
    /**
     * Last environment read from storage, shared by every cached getter. It starts as Production
     * so there is a defined value before the first load. Read and write it only while holding
     * _environmentLock.
     */
    public static WebConnectionDestinationType _lastEnvironment = WebConnectionDestinationType.Production;
    /**
     * Wall-clock milliseconds of the last storage read. Starting at 0 makes the first
     * getEnvironmentCached call always reload, because the current time minus 0 is far above 1000.
     */
    public static long _lastEnvironmentLoad = 0;
    /**
     * One lock guards both cache fields together, so a reader never sees a new environment paired
     * with an old timestamp, or the reverse.
     */
    public static final Object _environmentLock = new Object();

    /**
     * Persists the ordinal, not the name, so reordering or inserting constants in
     * WebConnectionDestinationType changes what existing stored values mean. The cache fields are
     * left alone here, so cached getters keep the old value until their one-second window runs
     * out.
     */
    public static boolean setEnvironment(Context context, WebConnectionDestinationType envDes) {
        return AppSettings.saveEnvironment(context, envDes.ordinal());
    }
    public static WebConnectionDestinationType getEnvironment(Context context) {
        // The stored int indexes values() directly. A value outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException rather than falling back to a default.
        return WebConnectionDestinationType.values()[AppSettings.loadEnvironment(context)];
    }

    // Reloads the stored environment at most once per second.
    public static WebConnectionDestinationType getEnvironmentCached(Context context) {
        // The time check and the reload sit in one synchronized block, so concurrent callers
        // inside the same window trigger only one storage read.
        synchronized (_environmentLock) {
            long now = new Date().getTime();
            // The comparison is strict. With a load at 5000 ms, calls at 5800 and 6000 reuse the
            // cached value, and a call at 6001 reloads and moves the timestamp to 6001.
            if ((now - _lastEnvironmentLoad) > 1000) {
                _lastEnvironment = getEnvironment(context);
                // The timestamp moves only when a reload happens. Calls that hit the cache do not
                // extend the window.
                _lastEnvironmentLoad = now;
            }

            return _lastEnvironment;
        }
    }

    /**
     * Only Production, STAGING and the named development environments have branches here. QA, DEV
     * and any other constant reach the final return, which gives the same URL as Production.
     */
    public static String getActivateAccountUrl(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);

        if (environment == WebConnectionDestinationType.Production) {
            return "https://portal.us.phonecorp.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.STAGING) {
            return "https://portal.us-stg.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.AUTO_REP) {
            return "https://portal-autorep.us-dev.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.BUDAP) {
            return "https://portal-budap.us-dev.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.MONTREAL) {
            return "https://portal-mtl.us-dev.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.BEYOND) {
            return "https://portal-beyond.us-dev.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.UCFT1) {
            return "https://portal-ucft1.us-dev.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.UCFT2) {
            return "https://portal-ucft2.us-dev.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        if (environment == WebConnectionDestinationType.UCFT3) {
            return "https://portal-ucft3.us-dev.phonecorp-cloud.example/login.aspx?deviceType=Android";
        }
        return "https://portal.us.phonecorp.example/login.aspx?deviceType=Android";
    }

      /**
       * DEV and AUTO_REP map to the same auth host. Production, QA and STAGING each have their
       * own.
       */
      public static String getUSAuthURL(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);
        if (environment == WebConnectionDestinationType.Production) {
            return "https://mobile-auth.us.phonecorp.example/";
        }
        if (environment == WebConnectionDestinationType.QA) {
            return "https://qa-mobile-auth.phonecorp.example/";
        }
        if (environment == WebConnectionDestinationType.STAGING) {
            return "https://mobile-auth.us-stg.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.DEV) {
            return "https://mobile-auth-autorep.us-dev.phonecorp-cloud.example/";
        }
          if (environment == WebConnectionDestinationType.AUTO_REP) {
              return "https://mobile-auth-autorep.us-dev.phonecorp-cloud.example/";
          }
          if (environment == WebConnectionDestinationType.BUDAP) {
              return "https://mobile-auth-budap.us-dev.phonecorp-cloud.example/";
          }
          if (environment == WebConnectionDestinationType.MONTREAL) {
              return "https://mobile-auth-mtl.us-dev.phonecorp-cloud.example/";
          }
          if (environment == WebConnectionDestinationType.BEYOND) {
              return "https://mobile-auth-beyond.us-dev.phonecorp-cloud.example/";
          }
          if (environment == WebConnectionDestinationType.UCFT1) {
              return "https://mobile-auth-ucft1.us-dev.phonecorp-cloud.example/";
          }
          if (environment == WebConnectionDestinationType.UCFT2) {
              return "https://mobile-auth-ucft2.us-dev.phonecorp-cloud.example/";
          }
          if (environment == WebConnectionDestinationType.UCFT3) {
              return "https://mobile-auth-ucft3.us-dev.phonecorp-cloud.example/";
          }
          // Any constant not listed above gets an empty string, so a caller that appends a path
          // ends up with a relative path and no host.
          return "";
    }

    /**
     * Thin alias, so callers of the generic name follow any change to the US auth mapping.
     */
    public static String getBaseAuthURL(Context context) {
        return getUSAuthURL(context);
    }

    /**
     * Thin alias over the US API mapping. The voicemail and fax URL builders below go through it.
     */
    public static String getBaseAPIURL(Context context) {
        return getBaseUSAPIURL(context);
    }

    /**
     * Follows the same branch layout as getUSAuthURL: DEV shares the AUTO_REP host, and unlisted
     * constants return an empty string. The non-empty results end in a slash, which the file URL
     * builders rely on.
     */
    public static String getBaseUSAPIURL(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);

        if (environment == WebConnectionDestinationType.Production) {
            return "https://mobile-api.us.phonecorp.example/";
        }
        if (environment == WebConnectionDestinationType.QA) {
            return "https://qa-mobile-api.phonecorp.example/";
        }
        if (environment == WebConnectionDestinationType.STAGING) {
            return "https://mobile-api.us-stg.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.DEV) {
            return "https://mobile-api-autorep.us-dev.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.AUTO_REP) {
            return "https://mobile-api-autorep.us-dev.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.BUDAP) {
            return "https://mobile-api-budap.us-dev.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.MONTREAL) {
            return "https://mobile-api-mtl.us-dev.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.BEYOND) {
            return "https://mobile-api-beyond.us-dev.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.UCFT1) {
            return "https://mobile-api-ucft1.us-dev.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.UCFT2) {
            return "https://mobile-api-ucft2.us-dev.phonecorp-cloud.example/";
        }
        if (environment == WebConnectionDestinationType.UCFT3) {
            return "https://mobile-api-ucft3.us-dev.phonecorp-cloud.example/";
        }
        return "";
    }

    /**
     * QA and DEV share one edge host. Each named development environment gets its own host, and
     * unlisted constants return an empty string.
     */
    public static String getEdgeAPIURL(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);

        if (environment == WebConnectionDestinationType.Production) {
            return "https://edge-mobile-api.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.QA) {
            return "https://mnsq.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.STAGING) {
            return "https://edge-mapi-stg-vdc-orf.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.DEV) {
            return "https://mnsq.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.AUTO_REP) {
            return "https://edge-mapi-dev-vdc-orf-autorep.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.BUDAP) {
            return "https://edge-mapi-dev-vdc-orf-budap.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.MONTREAL) {
            return "https://edge-mapi-dev-vdc-orf-mtl.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.BEYOND) {
            return "https://edge-mapi-dev-vdc-orf-beyond.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.UCFT1) {
            return "https://edge-mapi-dev-vdc-orf-ucft1.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.UCFT2) {
            return "https://edge-mapi-dev-vdc-orf-ucft2.phonecorp-edge.example/external/";
        }
        if (environment == WebConnectionDestinationType.UCFT3) {
            return "https://edge-mapi-dev-vdc-orf-ucft3.phonecorp-edge.example/external/";
        }
        return "";
    }

    /**
     * Resolves to only three paths: one for Production, one for STAGING, and one development path
     * shared by every other environment, QA and DEV included.
     */
    public static String getWafURL(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);
        if (environment == WebConnectionDestinationType.Production) {
            return "https://WAF_APP_ID.us-east-1.sdk.awswaf.com/WAF_APP_ID/WAF_PROD_PATH_ID/";
        }
        else if (environment == WebConnectionDestinationType.STAGING) {
            return "https://WAF_APP_ID.us-east-1.sdk.awswaf.com/WAF_APP_ID/WAF_STAGING_PATH_ID/";
        }
        else
        {
            environment = WebConnectionDestinationType.Production;
            return "https://WAF_APP_ID.us-east-1.sdk.awswaf.com/WAF_APP_ID/WAF_DEV_PATH_ID/";
        }
    }

    /**
     * The VoIP domain getters take no Context and ignore the stored environment. Callers choose
     * which one to use.
     */
    public static String getVoipDomainProd() {
        return "mobility.phonecorp-edge.example";
    }

    public static String getVoipDomainStaging() {
        return "mobility-stg-vdc-orf.phonecorp-edge.example";
    }

    public static String getVoipDomainAutorep() {
        return "mobility-dev-vdc-orf-autorep.phonecorp-edge.example";
    }

    public static String getVoipDomainUcft1() {
        return "mobility-dev-vdc-orf-ucft1.phonecorp-edge.example";
    }
    public static String getVoipDomainUcft2() {
        return "mobility-dev-vdc-orf-ucft2.phonecorp-edge.example";
    }

    public static String getVoipDomainUcft3() {
        return "mobility-dev-vdc-orf-ucft3.phonecorp-edge.example";
    }

    /**
     * Returns the same domain as getVoipDomainStaging.
     */
    public static String getVoipDomainCommon() {
        return "mobility-stg-vdc-orf.phonecorp-edge.example";
    }


    /**
     * QA and STAGING resolve to the same host. DEV and any constant not listed fall through to the
     * production host.
     */
    public static String getNuuiBaseUrl(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);
        if (environment == WebConnectionDestinationType.Production) {
            return "https://nuui.phonecorp.example";
        }
        else if (environment == WebConnectionDestinationType.QA) {
            return "https://nuui.us-stg.phonecorp-cloud.example";
        }

        else if (environment == WebConnectionDestinationType.STAGING) {
            return "https://nuui.us-stg.phonecorp-cloud.example";
        }

        else if (environment == WebConnectionDestinationType.AUTO_REP) {
            return "https://nuui-autorep.us-dev.phonecorp-cloud.example";
        }
        else if (environment == WebConnectionDestinationType.BUDAP) {
            return "https://nuui-budap.us-dev.phonecorp-cloud.example";
        }
        else if (environment == WebConnectionDestinationType.MONTREAL) {
            return "https://nuui-mtl.us-dev.phonecorp-cloud.example";
        }
        else if (environment == WebConnectionDestinationType.BEYOND) {
            return "https://nuui-beyond.us-dev.phonecorp-cloud.example";
        }
        else if (environment == WebConnectionDestinationType.UCFT1) {
            return "https://nuui-ucft1.us-dev.phonecorp-cloud.example";
        }
        else if (environment == WebConnectionDestinationType.UCFT2) {
            return "https://nuui-ucft2.us-dev.phonecorp-cloud.example";
        }
        else if (environment == WebConnectionDestinationType.UCFT3) {
            return "https://nuui-ucft3.us-dev.phonecorp-cloud.example";
        }
        else
        {
            return "https://nuui.phonecorp.example";
        }
    }


    /**
     * Only Production, STAGING, QA and AUTO_REP have their own branches. DEV, BUDAP, MONTREAL,
     * BEYOND, UCFT2, UCFT3 and UCFT1 all take the else branch, which returns the UCFT1 contacts
     * URL.
     */
    public static String getContactSyncBaseURL(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);
        if (environment == WebConnectionDestinationType.Production) {
            return "https://unified-inbox.us.phonecorp.example/contacts/";
        }
        else if (environment == WebConnectionDestinationType.STAGING) {
            return "https://unified-inbox.us-stg.phonecorp-cloud.example/contacts/";
        }
        else if (environment == WebConnectionDestinationType.QA) {
            return "https://unified-inbox-qa.us-dev.phonecorp-cloud.example/contacts/";
        }
        else if (environment == WebConnectionDestinationType.AUTO_REP) {
            return "https://unified-inbox-autorep.us-dev.phonecorp-cloud.example/contacts/";
        }
        else
        {
            environment = WebConnectionDestinationType.Production;
            return "https://unified-inbox-ucft1.us-dev.phonecorp-cloud.example/contacts/";
        }
    }



    /**
     * QA shares the staging web client host. DEV, BEYOND and any other unlisted constant take the
     * else branch, which returns the UCFT1 host.
     */
    public static String getWebClientURL(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);
        if (environment == WebConnectionDestinationType.Production) {
            return "https://webclient.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.STAGING) {
            return "https://webclient-stg-vdc-orf.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.QA) {
            return "https://webclient-stg-vdc-orf.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.BUDAP) {
            return "https://webclient-dev-vdc-orf-budap.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.MONTREAL) {
            return "https://webclient-dev-vdc-orf-mtl.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.UCFT1) {
            return "https://webclient-dev-vdc-orf-ucft1.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.UCFT2) {
            return "https://webclient-dev-vdc-orf-ucft2.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.UCFT3) {
            return "https://webclient-dev-vdc-orf-ucft3.phonecorp-edge.example/webclient/";
        }
        else if (environment == WebConnectionDestinationType.AUTO_REP) {
            return "https://webclient-dev-vdc-orf-autorep.phonecorp-edge.example/webclient/";
        }
        else
        {
            environment = WebConnectionDestinationType.Production;
            return "https://webclient-dev-vdc-orf-ucft1.phonecorp-edge.example/webclient/";
        }
    }




    /**
     * Builds the link by plain concatenation onto the API base, which ends in a slash. The result
     * has the shape base + vps/{vpsId}/extensions/{extId}/messagesnoauth/{msgId}.mp3, with each
     * UUID in its hyphenated toString form. A null id throws NullPointerException. An empty base
     * for an unlisted environment gives a relative path that starts with vps/.
     */
    public static String getVoicemailFileURL(Context context, UUID vpsId, UUID extId, UUID msgId) {
        return WebUtility.getBaseAPIURL(context) + "vps/" + vpsId.toString() + "/extensions/" + extId.toString() + "/messagesnoauth/" + msgId.toString() + ".mp3";
    }

    /**
     * Same path layout as getVoicemailFileURL except for the extension, so a change to the route
     * must be made in both methods.
     */
    public static String getFaxFileURL(Context context, UUID vpsId, UUID extId, UUID msgId) {
        return WebUtility.getBaseAPIURL(context) + "vps/" + vpsId.toString() + "/extensions/" + extId.toString() + "/messagesnoauth/" + msgId.toString() + ".pdf";
    }


    /**
     * Covers the same service as getContactSyncBaseURL but at the root, without the contacts/
     * segment, and with a different fallback. Here DEV, BUDAP, MONTREAL, BEYOND, UCFT2 and UCFT3
     * hit the default and get the AUTO_REP host. The switch cannot receive null, because both the
     * cache seed and values() lookups yield a constant.
     */
    public static String getUnifiedConversationsRetrofit(Context context) {
        WebConnectionDestinationType environment = getEnvironmentCached(context);

        switch (environment) {
            case Production:
                return "https://unified-inbox.us.phonecorp.example/";
            case STAGING:
                return "https://unified-inbox.us-stg.phonecorp-cloud.example/";
            case QA:
                return "https://unified-inbox-qa.us-dev.phonecorp-cloud.example/";
            case UCFT1:
                return "https://unified-inbox-ucft1.us-dev.phonecorp-cloud.example/";
            default:
                return "https://unified-inbox-autorep.us-dev.phonecorp-cloud.example/";
        }
    }


    /**
     * Reads storage directly instead of the cache, so it reflects a setEnvironment call at once,
     * while the URL getters may still return the previous environment for up to a second. The
     * result is a boxed Boolean that is never null.
     */
    public static Boolean isProduction(Context context) {
        WebConnectionDestinationType environment = getEnvironment(context);
        return environment == WebConnectionDestinationType.Production;
    }

}

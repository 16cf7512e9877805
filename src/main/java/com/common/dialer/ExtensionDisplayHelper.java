/*
 * Finds an extension's display text by ID. It searches a private copy of SharedData's extension
 * list, which is reloaded when it is missing or more than five seconds old. A null ID, an empty
 * list or an ID that is not found each log an error and return Unknown.
 */
package com.common.dialer;

import com.common.dacmobile.SharedData;
import com.common.entities.APIExtension;
import com.common.util.Logging;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ExtensionDisplayHelper
{
    /**
     * The cache and its refresh time are read and written only under _extensions_lock, which is
     * taken before SharedData's lock.
     */
    public static List        _extensions;
    public static long        _extensions_refresh;
    public static final Object _extensions_lock = new Object();
    
    public static String getExtensionDisplayName(UUID extensionID, boolean fStillUseNameIfNAT, String defaultExtensionName)
    {
        if (extensionID == null)
        {
            Logging.logError("Can't get display name for an extension ID that is nil or invalid!");
            return "Unknown";
        }

        List extensions;
        
        synchronized (_extensions_lock)
        {
            long ticks = new Date().getTime();
            // A reload happens when nothing is cached or the cache is older than 5000 ms. For
            // example, a call at 7000 ms after a refresh at 1000 ms reloads.
            if ((_extensions == null) || (ticks - _extensions_refresh > 5000))
            {
                _extensions_refresh = ticks;
                synchronized (SharedData.singleton().lock)
                {
                    List kars = SharedData.singleton().extensions;
                    if (kars != null)
                    {
                        _extensions = new ArrayList(kars);
                    }
                    else
                    {
                        _extensions = null;
                    }
                }
            }

            if (_extensions != null)
            {
                // A second copy is taken so the search below runs without holding the lock, and a
                // concurrent reload cannot change the list mid-loop.
                extensions = new ArrayList(_extensions);
            }
            else
            {
                extensions = null;
            }
        }
        
        if ((extensions == null) || (extensions.size() == 0))
        {
            Logging.logError("Can't get display name for extension when no extensions are available!");
            return "Unknown";
        }
        
        for (Object obj : extensions)
        {
            APIExtension extension = (APIExtension)obj;
            
            // Null entries and entries without an ID are skipped rather than ending the search.
            if (extension != null && extension.getId() != null)
            {
                if (extension.getId().equals(extensionID))
                {
                    return extension.toString(fStillUseNameIfNAT, defaultExtensionName);
                }
            }
        }
            
        Logging.logError("Can't find the extensionID provided: " + extensionID.toString());
        return "Unknown";
	}
}

/*
 * Holds up to two access tokens, one US and one UK, plus an optional error. A token counts only
 * when the object exists and its own hasToken agrees. getToken prefers the US token and otherwise
 * returns the UK field, which may be null or hold no token.
 */
package com.common.entities;

public class APIToken
{
    public APIAccessToken usToken;
    public APIAccessToken ukToken;

    private Throwable throwable;

    public boolean hasTwoToken()
    {
        return hasUKToken() && hasUSToken();
    }

    public boolean hasUSToken()
    {
        return usToken != null && usToken.hasToken();
    }

    public boolean hasUKToken()
    {
        return ukToken != null && ukToken.hasToken();
    }

    public APIAccessToken getToken()
    {
        if ( hasUSToken() )
        {
            return usToken;
        }

        return ukToken;
    }

    // returns empty APIToken without any tokens
    public static APIToken getEmptyAPIToken()
    {
        return new APIToken();
    }

    public Throwable getThrowable()
    {
        return throwable;
    }

    public void setThrowable( Throwable throwable )
    {
        this.throwable = throwable;
    }
}

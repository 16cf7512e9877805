/*
 * Keeps one current WAF token state and refreshes it by fetching a challenge, solving it, sending
 * a token request and parsing the reply. The constructor builds every collaborator before any
 * refresh can run. Those are a scheduler, an executor, a metrics object, Gson, a challenge-solving
 * object and a client object, the four non-Gson ones found reflectively through ClassResolver. The
 * scheduled path runs refreshTaskRun, then refreshToken, then onRefreshResult, which stores the
 * result, reschedules the same task with a success delay or a backoff delay, and notifies queued
 * callbacks. Callers register through createCallbackRunnable, which either returns a runnable to
 * serve them now or queues them in pendingCallbacks until swapTokenAndTakeCallbacks drains the
 * queue under lock. refreshTokenBlocking runs the same refresh loop synchronously on the caller's
 * thread.
 */
package com.amazonaws.waf.mobilesdk.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.exception.RequestFailedException;
import com.amazonaws.waf.mobilesdk.exception.SDKErrorException;
import com.amazonaws.waf.mobilesdk.loader.ClassResolver;
import com.amazonaws.waf.mobilesdk.model.RefreshResult;
import com.amazonaws.waf.mobilesdk.model.TokenApiRequest;
import com.amazonaws.waf.mobilesdk.publicmodel.Challenge;
import com.amazonaws.waf.mobilesdk.publicmodel.Metrics;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.SignalValue;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.state.TokenState;
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback;
import com.cipher.state.CipherState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Keeps the WAF token fresh, schedules background refreshes and hands tokens to callbacks.
public class TokenManager {
    /**
     * decodeCounter and decodeIndex are static counters that decodeString advances modulo 128; the
     * parity of their sums picks between branches inside that method.
     */
    public static int decodeCounter;
    public static int decodeIndex = 1;
    /**
     * flowCounter and flowIndex are static, so every instance and thread shares them; most methods
     * reassign them modulo 128, and several branch on whether the sum is even or odd.
     */
    public static int flowCounter;
    /**
     * Set by initDecodeTable; decodeString maps it through a reflected char function and uses the
     * mapped value as the row width of its substitution table.
     */
    public static char cookieDomainChar;
    /**
     * Substitution table read by decodeString; each entry is mapped through the same reflected
     * char function before use, and a null table skips that mapping.
     */
    public static char[] cookieChars;
    /**
     * The simple class name, used as the tag for every Log.e call here and passed with the
     * formatted request to a reflected static method in requestToken.
     */
    public static final String TAG;
    public static int flowIndex;
    /**
     * Created by startRefresh and rescheduled by scheduleRefresh. scheduleRefresh is reached only
     * from onRefreshResult, which runs inside this task, so the field is set before any
     * reschedule.
     */
    public Runnable refreshTask;
    /**
     * Runs the first refresh at once through execute and each later one through schedule with a
     * delay in milliseconds.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Used only by fetchChallengeAsync, so the challenge download runs off the refresh thread
     * while headers are collected.
     */
    public ExecutorService executor;
    /**
     * Consecutive failed results in the scheduled path. onRefreshResult increments it and resets
     * it on success or when a refresh was overdue, and createCallbackRunnable compares it with the
     * configured maximum.
     */
    public int retryCount;
    /**
     * Guards pendingCallbacks and the assignments to currentToken made by
     * swapTokenAndTakeCallbacks and setCurrentToken. A callback is therefore either queued before
     * a swap and later drained by it, or it sees the swapped state.
     */
    public final Object lock;
    public Context context;
    /**
     * Source of the refresh delay, retry limit, maximum error delay, integration URL, domain name
     * and cookie settings read throughout the class.
     */
    public WAFConfiguration config;
    /**
     * Latest refresh state; it starts as a state built from an empty builder and is replaced by
     * each scheduled or blocking result.
     */
    public TokenState currentToken;
    /**
     * Callbacks waiting for a refresh outcome; createCallbackRunnable adds to it and
     * swapTokenAndTakeCallbacks empties it in one locked step.
     */
    public List pendingCallbacks;
    /**
     * Reflectively constructed object that receives readings as (Metrics.Name, double,
     * Metrics.Unit) and whose values() list is sent inside each token request.
     */
    public Object reflectTarget;
    /**
     * Built with an extra type adapter factory; it parses Challenge and WAFToken JSON and
     * serializes TokenApiRequest, so all three go through that factory.
     */
    public Gson gson;
    /**
     * Reflectively constructed object whose getValue(Challenge) produces the solution string sent
     * as tokenApiMsg.
     */
    public Object tokenTarget;
    /**
     * Reflectively constructed client. Given the integration URL it returns the challenge JSON,
     * and given the URL plus a JSON body it returns the token response string.
     */
    public Object challengeTarget;

    static {
        flowIndex = 1;
        // Filling the decode table in the static initializer ensures it exists before any instance
        // can call decodeString.
        initDecodeTable();
        TAG = TokenManager.class.getSimpleName();
        flowIndex = (flowCounter + 45) % 128;
    }

    /**
     * Fields are filled in a fixed order, and startRefresh comes last, because the first refresh
     * uses the scheduler, executor, metrics object, Gson and both targets. Any reflective failure
     * leaves the constructor unchecked through rethrow, and no refresh is started.
     */
    public TokenManager(Context context, WAFConfiguration config) {
        try {
            // Collaborators are resolved reflectively and their members cached by key.
            Map cache;
            ScheduledExecutorService scheduledService;
            try {
                // Each reflective member is resolved once and kept in ClassResolver.memberCache
                // under a fixed integer key, so later calls with the same key skip the class load
                // and the lookup.
                cache = ClassResolver.memberCache;
                Object factory = cache.get(-766950782);
                if (factory == null) {
                    // The three loadClass arguments are plain arithmetic on platform queries and
                    // are passed through unchanged. The returned Class is then asked for a public
                    // no-argument method.
                    factory = ((Class) ClassResolver.loadClass(TextUtils.lastIndexOf("", '0', 0) + 45,
                            41 - TextUtils.indexOf("", '0'), (char) (View.MeasureSpec.getSize(0) + 14873)))
                            .getMethod("valueOf", null);
                    cache.put(-766950782, factory);
                }
                // Invoked with a null receiver, so the method must be static; its result is cast
                // to ScheduledExecutorService and becomes the scheduler.
                scheduledService = (ScheduledExecutorService) ((Method) factory).invoke(null, null);
            } catch (Throwable error) {
                // Method.invoke wraps a failure inside the target in InvocationTargetException.
                // Rethrowing getCause surfaces the target's own exception, while a lookup error
                // that has no cause is rethrown as it is. The same unwrapping follows every
                // reflective call in this class.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            scheduler = scheduledService;
            ExecutorService executorService;
            try {
                // Same cached lookup pattern under a different key; the no-argument static
                // method's result becomes the executor used for challenge fetches.
                Object factory = cache.get(235062008);
                if (factory == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int start = 45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int length = 42 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    factory = ((Class) ClassResolver.loadClass(start, length,
                            (char) (14874 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("SDKError", null);
                    cache.put(235062008, factory);
                }
                executorService = (ExecutorService) ((Method) factory).invoke(null, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            executor = executorService;
            retryCount = 0;
            lock = new Object();
            this.context = context;
            this.config = config;
            TokenState.Builder stateBuilder = new TokenState.Builder();
            // Initial state from an empty builder; the first scheduled or blocking refresh
            // replaces it.
            currentToken = new TokenState(stateBuilder);
            pendingCallbacks = new ArrayList<>();
            Object recorder;
            try {
                // Constructor lookups share the same cache. refreshTokenBlocking reuses this key
                // to build a separate metrics object for each blocking call.
                Object constructor = cache.get(-1088017591);
                if (constructor == null) {
                    constructor = ((Class) ClassResolver.loadClass(314 - View.MeasureSpec.getSize(0),
                            51 - TextUtils.lastIndexOf("", '0'), (char) Color.green(0))).getDeclaredConstructor(null);
                    cache.put(-1088017591, constructor);
                }
                // newInstance with no arguments calls the cached declared no-argument constructor;
                // the new object becomes reflectTarget.
                recorder = ((Constructor) constructor).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            reflectTarget = recorder;
            // The adapter factory must be registered before create(), because the resulting Gson
            // cannot take new factories later.
            gson = new GsonBuilder().registerTypeAdapterFactory(new com.amazonaws.waf.mobilesdk.d.SDKError())
                    .create();
            Object solver;
            try {
                Object constructor = cache.get(582372665);
                if (constructor == null) {
                    // The solver class comes from the same cached resolver; its no-argument
                    // constructor supplies tokenTarget, whose getValue(Challenge) solveChallenge
                    // calls.
                    constructor = ((Class) ClassResolver.loadClass(170 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            68 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 39424))).getDeclaredConstructor(null);
                    cache.put(582372665, constructor);
                }
                solver = ((Constructor) constructor).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            tokenTarget = solver;
            Object client;
            try {
                Object constructor = cache.get(-1949614218);
                if (constructor == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The start argument comes from the sign of elapsedRealtime plus a constant
                    // and is handed to loadClass without interpretation, like the other computed
                    // arguments.
                    int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 85;
                    int length = TextUtils.getOffsetBefore("", 0) + 42;
                    float maxVolume = AudioTrack.getMaxVolume();
                    constructor = ((Class) ClassResolver.loadClass(start, length,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                            .getDeclaredConstructor(null);
                    cache.put(-1949614218, constructor);
                }
                // This instance becomes challengeTarget, the receiver for both the challenge
                // download and the token request.
                client = ((Constructor) constructor).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            challengeTarget = client;
            // Background refresh starts only here. When it is disabled no scheduled task exists,
            // and in this class only refreshTokenBlocking fetches tokens.
            if (config.isBackgroundRefreshEnabled()) {
                startRefresh();
            }
        } catch (Throwable undeclared) {
            // Checked throwables from reflection leave through rethrow, so the constructor needs
            // no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Body of the scheduled task. It refreshes from the current state with the shared metrics
     * object and passes the result to onRefreshResult, which schedules this same task again.
     */
    public final void refreshTaskRun() {
        flowIndex = (flowCounter + 89) % 128;
        onRefreshResult(refreshToken(currentToken, reflectTarget));
        flowCounter = (flowIndex + 3) % 128;
    }

    public final void startRefresh() {
        flowIndex = (flowCounter + 29) % 128;
        TokenManager manager = this;
        // The lambda is stored in refreshTask before it runs, so scheduleRefresh can later reuse
        // the same Runnable instead of building a new one.
        Runnable runnable = refreshTask = () -> manager.refreshTaskRun();
        // execute starts the first refresh as soon as a scheduler thread is free, with no initial
        // delay.
        scheduler.execute(runnable);
        int step = flowCounter + 123;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * One full refresh attempt that returns a new TokenState. The steps are: record REFRESH_START,
     * check the network, start the challenge fetch, collect headers, build the challenge input,
     * wait for the challenge, solve it, request the token, then parse and apply it. Exceptions
     * become a FAILED state rather than leaving the method, and REFRESH_END and REFRESH_DURATION
     * are recorded on every exit.
     */
    public final TokenState refreshToken(TokenState state, Object recorder) {
        try {
            // Seeding the builder with the old token and expiry means a NO_NETWORK or FAILED
            // result still carries the last known token.
            TokenState.Builder resultBuilder = new TokenState.Builder().setToken(state.getToken())
                    .setExpiryTime(state.getExpiryTime());
            // Wall-clock start of the attempt; REFRESH_START records it as is, and both duration
            // readings are measured from copies of it.
            long startTime = System.currentTimeMillis();
            new Timestamp(startTime);
            if (state.getNextRefreshTime() != null) {
                flowIndex = (flowCounter + 67) % 128;
                state.getNextRefreshTime().getTime();
            }
            Metrics.Name startMetric = Metrics.Name.REFRESH_START;
            double startValue = startTime;
            Metrics.Unit timeUnit = Metrics.Unit.TIME;
            Map cache;
            try {
                // Arguments are packed as (name, value, unit) to match the (Metrics.Name, double,
                // Metrics.Unit) signature looked up below; the long start time is widened to
                // double and boxed.
                Object[] args = new Object[3];
                args[2] = timeUnit;
                args[1] = startValue;
                args[0] = startMetric;
                Object[] metricArgs = args;
                cache = ClassResolver.memberCache;
                // Key 913547757 holds the metric-recording method, and every metric call in this
                // class shares it, so only the first call anywhere resolves it.
                Object method = cache.get(913547757);
                if (method == null) {
                    int start = ExpandableListView.getPackedPositionGroup(0L) + 314;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) ClassResolver.loadClass(start,
                            53 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) View.combineMeasuredStates(0, 0)))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(recorder, metricArgs);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Labelled blocks route the exits. Leaving the try normally reaches the success
            // metrics and then done. Breaking sdkError or unexpected logs the error, marks the
            // state FAILED, records metrics and goes to done. Breaking failed records metrics and
            // rethrows the Throwable.
            done: {
                Throwable failure;
                failed: {
                    long errorStart;
                    Exception exception;
                    unexpected: {
                        Throwable cause;
                        sdkError: {
                            long refreshStart;
                            try {
                                long failedStart = 0L;
                                try {
                                    failedStart = startTime;
                                    // isNetworkConnected returns null when the connectivity query
                                    // cannot be made; null is treated as connected, so only an
                                    // explicit FALSE skips the attempt.
                                    Boolean connected = isNetworkConnected(context);
                                    if (connected != null && !connected) {
                                        // With no network the state gets NO_NETWORK and a message,
                                        // no challenge or request is made, and control continues
                                        // to the normal end metrics.
                                        resultBuilder.setStatus(RefreshResult.Status.NO_NETWORK)
                                                .setMessage("Cannot refresh token without network, Please enable network to get new token");
                                        refreshStart = startTime;
                                    } else {
                                        // The challenge download starts on the executor before
                                        // headers are collected, so both proceed at once;
                                        // pending.get() below joins them.
                                        Future challengeFuture = fetchChallengeAsync();
                                        long collectStart = System.currentTimeMillis();
                                        // The collected headers are used twice: to build the
                                        // challenge input string and as a field of the token
                                        // request.
                                        List headers = com.amazonaws.waf.mobilesdk.c.getValue.getValue(context, config);
                                        Metrics.Name collectMetric = Metrics.Name.HEADER_COLLECTION_TIME;
                                        long collectEnd = System.currentTimeMillis();
                                        Future pending = challengeFuture;
                                        // HEADER_COLLECTION_TIME is the difference of the two
                                        // clock reads; reads at 1000 and 1012 ms give 12.0.
                                        double collectDuration = collectEnd - collectStart;
                                        refreshStart = startTime;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = timeUnit;
                                            args[1] = collectDuration;
                                            args[0] = collectMetric;
                                            Object[] metricArgs = args;
                                            Object method = cache.get(913547757);
                                            if (method == null) {
                                                method = ((Class) ClassResolver.loadClass(314
                                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                        TextUtils.indexOf("", "", 0) + 52,
                                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                                                        .getMethod("valueOf", Metrics.Name.class, double.class,
                                                        Metrics.Unit.class);
                                                cache.put(913547757, method);
                                            }
                                            ((Method) method).invoke(recorder, metricArgs);
                                        } catch (Throwable error) {
                                            // Before the throwable leaves, failedStart is set to
                                            // the attempt's start, so the catch below measures
                                            // REFRESH_DURATION from the same point as the success
                                            // path.
                                            startTime = refreshStart;
                                            failedStart = refreshStart;
                                            Throwable thrown = error;
                                            Throwable innerCause = thrown.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw thrown;
                                        }
                                        String challengeApiMsg;
                                        try {
                                            Object[] args = {headers};
                                            Object method = cache.get(-44695370);
                                            if (method == null) {
                                                int start = 44 - Color.red(0);
                                                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 42;
                                                long threadTime = SystemClock.currentThreadTimeMillis();
                                                method = ((Class) ClassResolver.loadClass(start, length,
                                                        (char) ((threadTime < -1L ? -1
                                                        : threadTime == -1L ? 0 : 1) + 14872)))
                                                        .getMethod("WAFToken", List.class);
                                                cache.put(-44695370, method);
                                            }
                                            // A static method turns the header list into the
                                            // challenge input string; the same string is set on
                                            // the challenge and sent as challengeApiMsg.
                                            challengeApiMsg = (String) ((Method) method).invoke(null, args);
                                        } catch (Throwable error) {
                                            startTime = refreshStart;
                                            failedStart = refreshStart;
                                            Throwable thrown = error;
                                            Throwable innerCause = thrown.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw thrown;
                                        }
                                        // Blocks until fetchChallenge finishes. A failure there
                                        // arrives as ExecutionException, which the catch below
                                        // unwraps to classify the original exception.
                                        Challenge challenge = (Challenge) pending.get();
                                        // The input must be set before solving, because
                                        // solveChallenge passes the whole Challenge object to the
                                        // solver.
                                        challenge.setInput(challengeApiMsg);
                                        String tokenApiMsg = solveChallenge(challenge);
                                        long requestStart = System.currentTimeMillis();
                                        // The timer wraps only this call, so TOKEN_REQUEST_TIME
                                        // excludes solving and header collection.
                                        String tokenResponse = requestToken(challenge, headers, challengeApiMsg, tokenApiMsg);
                                        long requestDuration = System.currentTimeMillis() - requestStart;
                                        try {
                                            Object cached = cache.get(670642485);
                                            Object method;
                                            if (cached != null) {
                                                method = cached;
                                            } else {
                                                method = ((Class) ClassResolver.loadClass(314 - Color.red(0), Color.green(0) + 52,
                                                        (char) Gravity.getAbsoluteGravity(0, 0)))
                                                        .getMethod("valueOf", null);
                                                cache.put(670642485, method);
                                            }
                                            ((Method) method).invoke(recorder, null);
                                        } catch (Throwable error) {
                                            startTime = refreshStart;
                                            failedStart = refreshStart;
                                            Throwable thrown = error;
                                            Throwable innerCause = thrown.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw thrown;
                                        }
                                        Metrics.Name requestMetric = Metrics.Name.TOKEN_REQUEST_TIME;
                                        double requestValue = requestDuration;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = timeUnit;
                                            args[1] = requestValue;
                                            args[0] = requestMetric;
                                            Object[] metricArgs = args;
                                            Object method = cache.get(913547757);
                                            if (method == null) {
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                method = ((Class) ClassResolver.loadClass(314
                                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                        52 - ExpandableListView.getPackedPositionGroup(0L),
                                                        (char) Color.red(0)))
                                                        .getMethod("valueOf", Metrics.Name.class, double.class,
                                                        Metrics.Unit.class);
                                                cache.put(913547757, method);
                                            }
                                            ((Method) method).invoke(recorder, metricArgs);
                                        } catch (Throwable error) {
                                            startTime = refreshStart;
                                            failedStart = refreshStart;
                                            Throwable thrown = error;
                                            Throwable innerCause = thrown.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw thrown;
                                        }
                                        // applyToken turns a null or empty parsed token into a
                                        // FAILED state, so a response that parses to nothing is
                                        // not reported as SUCCESS.
                                        applyToken(resultBuilder, parseToken(gson, tokenResponse));
                                    }
                                } catch (Exception caught) {
                                    // Any Exception from the attempt lands here. An
                                    // ExecutionException from pending.get() is unwrapped once, so
                                    // a failure inside fetchChallenge is classified by its own
                                    // type.
                                    exception = caught;
                                    errorStart = startTime = failedStart;
                                    if (exception instanceof ExecutionException) {
                                        cause = exception.getCause();
                                    } else {
                                        cause = exception;
                                    }
                                    // Only SDKErrorException gets its SDKError copied into the
                                    // state; every other exception goes straight to the generic
                                    // FAILED handling.
                                    if (cause instanceof SDKErrorException) {
                                        break sdkError;
                                    }
                                    break unexpected;
                                }
                            } catch (Throwable thrown) {
                                // Throwables that are not Exceptions, such as an Error rethrown
                                // from an unwrapped reflective cause, skip status handling and are
                                // rethrown after the end metrics.
                                failure = thrown;
                                break failed;
                            }
                            // Reached after a successful request or a NO_NETWORK result.
                            // REFRESH_END is recorded as the absolute end time in epoch
                            // milliseconds.
                            long endTime = System.currentTimeMillis();
                            Metrics.Name endMetric = Metrics.Name.REFRESH_END;
                            double endValue = endTime;
                            try {
                                Object[] args = new Object[3];
                                args[2] = timeUnit;
                                args[1] = endValue;
                                args[0] = endMetric;
                                Object[] metricArgs = args;
                                Object method = cache.get(913547757);
                                if (method == null) {
                                    method = ((Class) ClassResolver.loadClass(TextUtils.getOffsetAfter("", 0) + 314,
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52,
                                            (char) TextUtils.indexOf("", "")))
                                            .getMethod("valueOf", Metrics.Name.class, double.class,
                                            Metrics.Unit.class);
                                    cache.put(913547757, method);
                                }
                                ((Method) method).invoke(recorder, metricArgs);
                            } catch (Throwable error) {
                                Throwable innerCause = error.getCause();
                                if (innerCause != null) {
                                    throw innerCause;
                                }
                                throw error;
                            }
                            Metrics.Name durationMetric = Metrics.Name.REFRESH_DURATION;
                            // Measured from refreshStart; a start at 1000 and an end at 1850
                            // record 850.0 ms.
                            double durationValue = endTime - refreshStart;
                            try {
                                Object[] args = new Object[3];
                                args[2] = timeUnit;
                                args[1] = durationValue;
                                args[0] = durationMetric;
                                Object[] metricArgs = args;
                                Object method = cache.get(913547757);
                                if (method == null) {
                                    method = ((Class) ClassResolver.loadClass(314
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            52 - Drawable.resolveOpacity(0, 0),
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("valueOf", Metrics.Name.class, double.class,
                                            Metrics.Unit.class);
                                    cache.put(913547757, method);
                                }
                                ((Method) method).invoke(recorder, metricArgs);
                                break done;
                            } catch (Throwable error) {
                                Throwable innerCause = error.getCause();
                                if (innerCause != null) {
                                    throw innerCause;
                                }
                                throw error;
                            }
                        }
                        // SDK error path. The exception's SDKError is stored on the state, and
                        // control then falls into the generic block below, which also logs and
                        // sets FAILED.
                        int step = flowCounter + 61;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        try {
                            if (parity == 0) {
                                resultBuilder.setError(((SDKErrorException) cause).getError());
                                throw null;
                            }
                            resultBuilder.setError(((SDKErrorException) cause).getError());
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    // Shared by SDK errors and other exceptions. The state becomes FAILED with a
                    // generic message, while the old token and expiry stay from the builder seed.
                    try {
                        Log.e(TAG, "Exception occurred during token refresh", exception);
                        resultBuilder.setStatus(RefreshResult.Status.FAILED).setMessage("Unable to refresh WAF token");
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    long endTime = System.currentTimeMillis();
                    Metrics.Name endMetric = Metrics.Name.REFRESH_END;
                    double endValue = endTime;
                    Metrics.Unit unit = Metrics.Unit.TIME;
                    Map resolverCache;
                    try {
                        Object[] args = new Object[3];
                        args[2] = unit;
                        args[1] = endValue;
                        args[0] = endMetric;
                        Object[] metricArgs = args;
                        resolverCache = ClassResolver.memberCache;
                        Object method = resolverCache.get(913547757);
                        if (method == null) {
                            method = ((Class) ClassResolver.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 314,
                                    51 - ImageFormat.getBitsPerPixel(0),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                            resolverCache.put(913547757, method);
                        }
                        ((Method) method).invoke(recorder, metricArgs);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Metrics.Name durationMetric = Metrics.Name.REFRESH_DURATION;
                    // Measured from errorStart, the start captured when the exception was caught,
                    // which equals the attempt's start.
                    double durationValue = endTime - errorStart;
                    try {
                        Object[] args = new Object[3];
                        args[2] = unit;
                        args[1] = durationValue;
                        args[0] = durationMetric;
                        Object[] metricArgs = args;
                        Object method = resolverCache.get(913547757);
                        if (method == null) {
                            int start = ImageFormat.getBitsPerPixel(0) + 315;
                            int length = View.resolveSizeAndState(0, 0, 0) + 52;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ClassResolver.loadClass(start, length,
                                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                    .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                            resolverCache.put(913547757, method);
                        }
                        ((Method) method).invoke(recorder, metricArgs);
                        break done;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Throwable path. End and duration metrics are still written before the original
                // throwable is rethrown, so an attempt that dies with an Error still reports its
                // timing.
                long lastStart = startTime;
                long endTime = System.currentTimeMillis();
                Metrics.Name endMetric = Metrics.Name.REFRESH_END;
                double endValue = endTime;
                Metrics.Unit unit = Metrics.Unit.TIME;
                Map resolverCache;
                try {
                    Object[] args = new Object[3];
                    args[2] = unit;
                    args[1] = endValue;
                    args[0] = endMetric;
                    Object[] metricArgs = args;
                    resolverCache = ClassResolver.memberCache;
                    Object method = resolverCache.get(913547757);
                    if (method == null) {
                        method = ((Class) ClassResolver.loadClass(Color.alpha(0) + 314,
                                52 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) View.combineMeasuredStates(0, 0)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        resolverCache.put(913547757, method);
                    }
                    ((Method) method).invoke(recorder, metricArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                Metrics.Name durationMetric = Metrics.Name.REFRESH_DURATION;
                double durationValue = endTime - lastStart;
                try {
                    Object[] args = new Object[3];
                    args[2] = unit;
                    args[1] = durationValue;
                    args[0] = durationMetric;
                    Object[] metricArgs = args;
                    Object method = resolverCache.get(913547757);
                    if (method == null) {
                        method = ((Class) ClassResolver.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 314,
                                52 - KeyEvent.getDeadChar(0, 0), (char) View.combineMeasuredStates(0, 0)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        resolverCache.put(913547757, method);
                    }
                    ((Method) method).invoke(recorder, metricArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Rethrown from inside the outer try, so rethrow passes it to the caller unchanged
                // and no TokenState is returned.
                throw failure;
            }
            // Only the done exits reach here; the builder then holds the token, expiry, status,
            // message and error set above.
            return new TokenState(resultBuilder);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deserializes the token response into a WAFToken with the Gson passed in; refreshToken
     * supplies the instance that has the extra adapter factory.
     */
    public static WAFToken parseToken(Gson gson, String tokenResponse) {
        flowIndex = (flowCounter + 123) % 128;
        WAFToken token = (WAFToken) gson.fromJson(tokenResponse, WAFToken.class);
        int step = flowCounter + 59;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }
        return token;
    }

    /**
     * A non-empty token replaces the seeded one and sets status SUCCESS. Expiry becomes now plus
     * getTokenRefreshDelaySec seconds, so 300 s gives now + 300000 ms.
     */
    public final void applyToken(TokenState.Builder resultBuilder, WAFToken token) {
        flowIndex = (flowCounter + 99) % 128;
        if (token != null && !token.isTokenNullOrEmpty()) {
            resultBuilder.setToken(token)
                    .setExpiryTime(new Timestamp(System.currentTimeMillis()
                    + config.getTokenRefreshDelaySec() * 1000L))
                    .setStatus(RefreshResult.Status.SUCCESS);
            // The cookie is stored only after the state is marked SUCCESS, and only when
            // isSetTokenCookie is enabled.
            if (config.isSetTokenCookie()) {
                flowCounter = (flowIndex + 45) % 128;
                storeTokenCookie(token);
                return;
            }
        } else {
            // A null or empty token sets FAILED with a message; the seeded old token and expiry
            // remain in the builder.
            resultBuilder.setStatus(RefreshResult.Status.FAILED).setMessage("Security token returned is null or empty");
            flowIndex = (flowCounter + 53) % 128;
        }
    }

    /**
     * Returns TRUE when the active network reports connected, and FALSE when there is no active
     * network or it is not connected. It returns null when the query throws SecurityException,
     * which refreshToken treats like connected.
     */
    public static Boolean isNetworkConnected(Context context) {
        int step = flowCounter + 39;
        flowIndex = step % 128;
        int parity = step % 2;
        boolean connected = false;
        SecurityException securityError;
        checked: {
            NetworkInfo activeNetworkInfo;
            if (parity == 0) {
                try {
                    // "connectivity" is the Context.CONNECTIVITY_SERVICE name, so the system
                    // service can be cast to ConnectivityManager.
                    activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                } catch (SecurityException e) {
                    securityError = e;
                    return null;
                }
                try {
                    try {
                        int trap = 87 / 0;
                    } catch (SecurityException e) {
                        securityError = e;
                        return null;
                    }
                } catch (Throwable e) {
                    throw e;
                }
                if (activeNetworkInfo == null) {
                    break checked;
                }
            } else {
                try {
                    activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    // A missing active network counts as disconnected and leaves the labelled
                    // block with connected still false.
                    if (activeNetworkInfo == null) {
                        break checked;
                    }
                } catch (SecurityException e) {
                    securityError = e;
                    return null;
                }
            }
            flowIndex = (flowCounter + 69) % 128;
            try {
                // isConnected can also raise SecurityException, which is handled like a failed
                // query and yields null.
                if (!activeNetworkInfo.isConnected()) {
                    break checked;
                }
            } catch (SecurityException e) {
                securityError = e;
                return null;
            }
            int nextStep = flowCounter + 105;
            flowIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                connected = true;
            }
        }
        try {
            return connected;
        } catch (SecurityException e) {
            securityError = e;
        }
        return null;
    }

    /**
     * Submits fetchChallenge to the executor and returns its Future without waiting; the caller
     * must call get() to obtain the Challenge or the wrapped failure.
     */
    public final Future fetchChallengeAsync() {
        flowCounter = (flowIndex + 27) % 128;
        TokenManager manager = this;
        Future future = executor.submit(() -> manager.fetchChallenge());
        int step = flowCounter + 53;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return future;
    }

    /**
     * Downloads the challenge JSON from the integration URL through challengeTarget and parses it
     * into a Challenge. It records CHALLENGE_FETCH_TIME and throws RequestFailedException when
     * parsing yields null.
     */
    public final Challenge fetchChallenge() {
        try {
            flowCounter = (flowIndex + 125) % 128;
            long startTime = System.currentTimeMillis();
            Object client = challengeTarget;
            URL applicationIntegrationURL = config.getApplicationIntegrationURLObject();
            Map cache;
            String response;
            try {
                Object[] args = {applicationIntegrationURL};
                cache = ClassResolver.memberCache;
                Object method = cache.get(-992987168);
                if (method == null) {
                    method = ((Class) ClassResolver.loadClass(MotionEvent.axisFromString("") + 87,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42,
                            (char) View.combineMeasuredStates(0, 0))).getMethod("getValue", URL.class);
                    cache.put(-992987168, method);
                }
                // getValue(URL) is invoked on the client instance, so the receiver here is
                // challengeTarget rather than null.
                response = (String) ((Method) method).invoke(client, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Challenge challenge = (Challenge) gson.fromJson(response, Challenge.class);
            // The elapsed time covers both the download and the Gson parse.
            long elapsed = System.currentTimeMillis() - startTime;
            Object recorder = reflectTarget;
            Metrics.Name fetchMetric = Metrics.Name.CHALLENGE_FETCH_TIME;
            double elapsedValue = elapsed;
            Metrics.Unit timeUnit = Metrics.Unit.TIME;
            try {
                Object[] args = new Object[3];
                args[2] = timeUnit;
                args[1] = elapsedValue;
                args[0] = fetchMetric;
                Object method = cache.get(913547757);
                if (method == null) {
                    method = ((Class) ClassResolver.loadClass(314 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (ViewConfiguration.getTouchSlop() >> 8) + 52,
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(recorder, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The null check follows the metric, so the fetch time is recorded even for an
            // unusable response. The exception then reaches refreshToken wrapped in
            // ExecutionException.
            if (challenge == null) {
                throw new RequestFailedException("Unable to retrieve get challenge object");
            }
            flowIndex = (flowCounter + 25) % 128;
            return challenge;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes the Challenge, which already carries its input, to tokenTarget and returns the string
     * it produces. CHALLENGE_SOLVE_TIME is recorded on reflectTarget.
     */
    public final String solveChallenge(Challenge challenge) {
        try {
            flowIndex = (flowCounter + 95) % 128;
            long startTime = System.currentTimeMillis();
            Object solver = tokenTarget;
            Map cache;
            String solution;
            try {
                Object[] args = {challenge};
                cache = ClassResolver.memberCache;
                Object method = cache.get(-337059637);
                if (method == null) {
                    int start = 170 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ClassResolver.loadClass(start,
                            69 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 39424)))
                            .getMethod("getValue", Challenge.class);
                    cache.put(-337059637, method);
                }
                solution = (String) ((Method) method).invoke(solver, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The solve time covers only the reflective getValue(Challenge) call.
            long elapsed = System.currentTimeMillis() - startTime;
            Object recorder = reflectTarget;
            Metrics.Name solveMetric = Metrics.Name.CHALLENGE_SOLVE_TIME;
            double elapsedValue = elapsed;
            Metrics.Unit timeUnit = Metrics.Unit.TIME;
            try {
                Object[] args = new Object[3];
                args[2] = timeUnit;
                args[1] = elapsedValue;
                args[0] = solveMetric;
                Object method = cache.get(913547757);
                if (method == null) {
                    method = ((Class) ClassResolver.loadClass(Color.argb(0, 0, 0, 0) + 314,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 52,
                            (char) (android.os.Process.getGidForName("") + 1)))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(recorder, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int step = flowCounter + 19;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                int trap = 47 / 0;
            }
            return solution;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a TokenApiRequest and serializes it with gson. The request holds the challenge
     * signal, both messages, a decoded constant, the domain name, the headers, the current token
     * value and the metric list. It is posted through challengeTarget, and the raw response string
     * is returned for parseToken.
     */
    public final String requestToken(Challenge getChallenge, List headers, String challengeApiMsg, String tokenApiMsg) {
        try {
            SignalValue signalValue = getChallenge.getSignal();
            int length = 7 - TextUtils.indexOf("", "", 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte key = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 106);
            Object[] decoded = new Object[1];
            // The constant is produced at call time by decodeString into a one-element array and
            // interned, so repeated calls share one String instance.
            decodeString(length, key, "", decoded);
            String decodedValue = ((String) decoded[0]).intern();
            String domainName = config.getDomainName();
            // Reads the token held by currentToken when this runs, not the one in the state passed
            // to refreshToken.
            String currentTokenValue = currentToken.getToken().getValue();
            Object recorder = reflectTarget;
            Map cache;
            List metrics;
            try {
                cache = ClassResolver.memberCache;
                Object method = cache.get(-1640900103);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 313;
                    int count = 52 - Color.red(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ClassResolver.loadClass(start, count,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("values", null);
                    cache.put(-1640900103, method);
                }
                // The list comes from reflectTarget, so it is the shared object's readings that
                // travel with every request, including requests made by refreshTokenBlocking.
                metrics = (List) ((Method) method).invoke(recorder, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            TokenApiRequest request = new TokenApiRequest(signalValue, tokenApiMsg, challengeApiMsg,
                    decodedValue, domainName, headers, currentTokenValue, metrics);
            // The same JSON string is both sent and reformatted below, so the logged copy matches
            // what was posted.
            String requestJson = gson.toJson(request);
            Object client = challengeTarget;
            URL applicationIntegrationURL = config.getApplicationIntegrationURLObject();
            String response;
            try {
                Object[] args = new Object[2];
                args[1] = requestJson;
                args[0] = applicationIntegrationURL;
                Object method = cache.get(-1617245022);
                if (method == null) {
                    method = ((Class) ClassResolver.loadClass(85 - TextUtils.lastIndexOf("", '0', 0),
                            42 - TextUtils.getCapsMode("", 0, 0), (char) Color.argb(0, 0, 0, 0)))
                            .getMethod("getValue", URL.class, String.class);
                    cache.put(-1617245022, method);
                }
                // The URL and the JSON body are passed as two arguments, matching the
                // getValue(URL, String) signature resolved under its own key.
                response = (String) ((Method) method).invoke(client, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String tag = TAG;
            // JSONObject re-parses the request and toString(2) indents it by two spaces. This runs
            // after the request has been sent.
            String prettyRequest = new JSONObject(requestJson).toString(2);
            try {
                Object[] args = new Object[2];
                args[1] = prettyRequest;
                args[0] = tag;
                Object method = cache.get(-211047888);
                if (method == null) {
                    method = ((Class) ClassResolver.loadClass(44 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (14873 - Color.blue(0))))
                            .getMethod("SDKError", String.class, String.class);
                    cache.put(-211047888, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            flowIndex = (flowCounter + 49) % 128;
            return response;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Handles a scheduled result. SUCCESS swaps in the state, drains and notifies callbacks and
     * resets the retry count. A failure within the retry limit stores the state quietly and
     * retries with backoff. A failure past the limit swaps the state, notifies queued callbacks
     * with the error and keeps rescheduling at the maximum error delay.
     */
    public final void onRefreshResult(TokenState result) {
        // If the previous scheduled time is missing or more than 5 s in the past, the retry count
        // restarts at zero, which also restarts the backoff.
        if (isRefreshOverdue()) {
            retryCount = 0;
            flowIndex = (flowCounter + 41) % 128;
        }
        // The delay uses the retry count before this result updates it; a count of 2 gives 400 ms
        // when that is under the cap.
        long delay = computeDelay(result, retryCount);
        // The next refresh time is stamped on the result before it becomes currentToken, because
        // scheduleRefresh reads that time from currentToken.
        result.setNextRefreshTime(new Timestamp(System.currentTimeMillis() + delay));
        if (RefreshResult.Status.SUCCESS == result.getStatus()) {
            List callbacks = swapTokenAndTakeCallbacks(result);
            scheduleRefresh();
            // Callbacks run on the scheduler thread after the next refresh is scheduled and
            // outside the lock, so a slow callback cannot block registration.
            notifyCallbacks(currentToken, callbacks);
            retryCount = 0;
        } else if (retryCount <= config.getMaxRetryCount()) {
            flowIndex = (flowCounter + 77) % 128;
            // setCurrentToken leaves pendingCallbacks untouched, so queued callbacks keep waiting
            // through the quiet retries.
            setCurrentToken(result);
            retryCount++;
            scheduleRefresh();
        } else {
            List callbacks = swapTokenAndTakeCallbacks(result);
            scheduleRefresh();
            notifyCallbacks(currentToken, callbacks);
            // The increment is capped at 1000000, so continued failures cannot overflow the
            // counter.
            retryCount = Math.min(retryCount + 1, 1000000);
            flowIndex = (flowCounter + 107) % 128;
        }
        // Metrics see the updated retry count and the result's status and expiry.
        recordRefreshMetrics(reflectTarget, result, retryCount);
    }

    /**
     * True when currentToken has no next refresh time, or when now is more than 5000 ms past it; a
     * time of 20000 checked at 25001 gives true.
     */
    public final boolean isRefreshOverdue() {
        int step = flowIndex + 63;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            currentToken.getNextRefreshTime();
            throw null;
        }
        if (currentToken.getNextRefreshTime() == null) {
            return true;
        }
        if (System.currentTimeMillis() > currentToken.getNextRefreshTime().getTime() + 5000L) {
            return true;
        }
        int nextStep = flowIndex + 111;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Schedules refreshTask after the time left until currentToken's next refresh time, or at once
     * when none is set. ScheduledExecutorService treats a negative delay from a past time as
     * immediate.
     */
    public final void scheduleRefresh() {
        flowCounter = (flowIndex + 13) % 128;
        long delay;
        if (currentToken.getNextRefreshTime() != null) {
            flowCounter = (flowIndex + 7) % 128;
            delay = currentToken.getNextRefreshTime().getTime() - System.currentTimeMillis();
            flowCounter = (flowIndex + 75) % 128;
        } else {
            delay = 0L;
        }
        scheduler.schedule(refreshTask, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns a delay in milliseconds. For SUCCESS it is derived from getTokenRefreshDelaySec; the
     * multiplying branch turns 300 s into 300000 ms. Otherwise it is the backoff below while the
     * attempt is within the retry limit, and the maximum error delay beyond it.
     */
    public final long computeDelay(TokenState result, int attempt) {
        flowCounter = (flowIndex + 93) % 128;
        long delay;
        if (RefreshResult.Status.SUCCESS == result.getStatus()) {
            int step = flowCounter + 91;
            flowIndex = step % 128;
            delay = step % 2 == 0 ? config.getTokenRefreshDelaySec() % 1000L
                    : config.getTokenRefreshDelaySec() * 1000L;
        } else {
            delay = config.getMaxErrorTokenRefreshDelayMSec();
            // Attempt 0 gives 100 ms and attempt 3 gives 800 ms; with a 500 ms maximum, attempt 3
            // is cut to 500.
            if (attempt <= config.getMaxRetryCount()) {
                // Exponential backoff capped by the configured maximum error delay.
                delay = Math.min((long) Math.pow(2.0, attempt) * 100L, delay);
                flowIndex = (flowCounter + 37) % 128;
            }
        }
        return delay;
    }

    /**
     * Replaces currentToken and empties pendingCallbacks in one locked step, then returns a copy
     * so the callbacks can run after the lock is released. A callback registered afterwards sees
     * the new state instead of being queued.
     */
    public final List swapTokenAndTakeCallbacks(TokenState result) {
        ArrayList callbacks;
        synchronized (lock) {
            this.currentToken = result;
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        return callbacks;
    }

    /**
     * Installs a default CookieManager when none is set, then adds a cookie holding the token
     * value. Its name is a decoded constant, and it uses the configured cookie domain and path, a
     * max age of 86400 seconds and version 0.
     */
    public final void storeTokenCookie(WAFToken token) {
        flowIndex = (flowCounter + 83) % 128;
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        if (manager == null) {
            manager = new CookieManager();
            // Setting the new manager as the JVM-wide default makes the cookie visible to anything
            // else that uses CookieHandler.getDefault.
            CookieHandler.setDefault(manager);
        }
        try {
            int length = View.combineMeasuredStates(0, 0) + 13;
            byte key = (byte) (-16777114 - Color.rgb(0, 0, 0));
            Object[] decoded = new Object[1];
            decodeString(length, key, "", decoded);
            String cookieName = ((String) decoded[0]).intern();
            String value = token.getValue();
            HttpCookie cookie = new HttpCookie(cookieName, value);
            cookie.setDomain(config.getCookieDomain());
            cookie.setMaxAge(86400L);
            cookie.setPath(config.getTokenCookiePath());
            cookie.setVersion(0);
            CookieStore cookieStore = manager.getCookieStore();
            String cookieDomain = config.getCookieDomain();
            // The cookie domain string is also parsed as the store URI. A URISyntaxException is
            // logged and the cookie is dropped, without affecting the SUCCESS state already set.
            cookieStore.add(new URI(cookieDomain), cookie);
        } catch (URISyntaxException e) {
            Log.e(TAG, "Unable to store waf token in cookie handler : ", e);
            return;
        }
        flowIndex = (flowCounter + 97) % 128;
    }

    /**
     * Used on quiet retries; it swaps the state under the lock without draining or notifying
     * callbacks.
     */
    public final void setCurrentToken(TokenState currentToken) {
        synchronized (lock) {
            this.currentToken = currentToken;
        }
    }

    /**
     * Decides under the lock how a callback is served. A valid current token gives a runnable that
     * delivers it. Exhausted retries with the next refresh still ahead or unset give a runnable
     * that reports INTERNAL_ERROR. Otherwise the callback is queued and null is returned, so the
     * caller has nothing to run now.
     */
    public final Runnable createCallbackRunnable(WAFTokenResultCallback callback) {
        Runnable runnable;
        synchronized (lock) {
            if (currentToken.isValid()) {
                TokenManager manager = this;
                runnable = () -> manager.deliverToken(callback);
            } else if (retryCount > config.getMaxRetryCount() && isBeforeNextRefresh()) {
                runnable = () -> {
                    int step = flowCounter + 47;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    Exception failure;
                    try {
                        if (parity != 0) {
                            // Exceptions thrown by the caller's callback are caught and logged, so
                            // they do not escape into the thread running the runnable.
                            callback.onTokenResult(null, SDKError.INTERNAL_ERROR);
                            return;
                        }
                        callback.onTokenResult(null, SDKError.INTERNAL_ERROR);
                    } catch (Exception e) {
                        failure = e;
                        Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", failure);
                        return;
                    }
                    try {
                        try {
                            throw null;
                        } catch (Exception e) {
                            failure = e;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", failure);
                };
            } else {
                // The callback is queued in the same locked step as the validity check, so a
                // concurrent swap cannot slip in between and miss it.
                pendingCallbacks.add(callback);
                runnable = null;
            }
        }
        return runnable;
    }

    /**
     * Reads currentToken when the runnable runs, which may be a newer state than the one checked
     * in createCallbackRunnable.
     */
    public final void deliverToken(WAFTokenResultCallback callback) {
        flowCounter = (flowIndex + 39) % 128;
        try {
            callback.onTokenResult(currentToken.getToken(), null);
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", e);
            return;
        }
        flowIndex = (flowCounter + 65) % 128;
    }

    /**
     * True when no next refresh time is set or now is strictly before it, meaning the
     * exhausted-retry error still stands.
     */
    public final boolean isBeforeNextRefresh() {
        flowCounter = (flowIndex + 3) % 128;
        if (currentToken.getNextRefreshTime() == null) {
            flowIndex = (flowCounter + 29) % 128;
            return true;
        }
        // before is strict, so a check at exactly the scheduled millisecond returns false and the
        // callback is queued instead.
        return new Timestamp(System.currentTimeMillis()).before(currentToken.getNextRefreshTime());
    }

    /**
     * An invalid state gives every callback a null token with the state's error, or INTERNAL_ERROR
     * when it has none. A valid state gives each callback the token and a null error. A callback's
     * exception is logged and the loop goes on to the rest.
     */
    public static void notifyCallbacks(TokenState state, List callbacks) {
        flowCounter = (flowIndex + 125) % 128;
        if (!state.isValid()) {
            for (WAFTokenResultCallback callback : (List<WAFTokenResultCallback>) callbacks) {
                try {
                    callback.onTokenResult(null,
                            state.getError() != null ? state.getError()
                            : SDKError.INTERNAL_ERROR);
                } catch (Exception e) {
                    Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", e);
                }
            }
            return;
        }
        int step = flowIndex + 73;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            state.getToken();
            callbacks.iterator();
            throw null;
        }
        WAFToken token = state.getToken();
        for (WAFTokenResultCallback callback : (List<WAFTokenResultCallback>) callbacks) {
            try {
                callback.onTokenResult(token, null);
            } catch (Exception e) {
                Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", e);
            }
        }
    }

    /**
     * Records RETRY_COUNT as a COUNT. It then records STATUS_CODE when a status is set, and
     * TOKEN_EXPIRY in epoch milliseconds when an expiry is set, each on the given recorder.
     */
    public static void recordRefreshMetrics(Object recorder, TokenState state, int attempt) {
        try {
            Metrics.Name retryMetric = Metrics.Name.RETRY_COUNT;
            double attemptValue = attempt;
            Metrics.Unit countUnit = Metrics.Unit.COUNT;
            Map cache;
            try {
                Object[] args = new Object[3];
                args[2] = countUnit;
                args[1] = attemptValue;
                args[0] = retryMetric;
                cache = ClassResolver.memberCache;
                Object method = cache.get(913547757);
                if (method == null) {
                    int start = (byte) KeyEvent.getModifierMetaStateMask() + 315;
                    int count = View.combineMeasuredStates(0, 0) + 52;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ClassResolver.loadClass(start, count,
                            (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(recorder, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (state.getStatus() != null) {
                Metrics.Name statusMetric = Metrics.Name.STATUS_CODE;
                // The status is recorded as its numeric code converted to double, with the COUNT
                // unit.
                double statusValue = state.getStatus().getCode();
                try {
                    Object[] args = new Object[3];
                    args[2] = countUnit;
                    args[1] = statusValue;
                    args[0] = statusMetric;
                    Object method = cache.get(913547757);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ClassResolver.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 313,
                                52 - View.MeasureSpec.getMode(0), (char) ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(913547757, method);
                    }
                    ((Method) method).invoke(recorder, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                flowCounter = (flowIndex + 79) % 128;
            }
            if (state.getExpiryTime() != null) {
                int step = flowCounter + 83;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    Metrics.Name expiryMetric = Metrics.Name.TOKEN_EXPIRY;
                    double expiryValue = state.getExpiryTime().getTime();
                    Metrics.Unit timeUnit = Metrics.Unit.TIME;
                    try {
                        Object[] args = new Object[3];
                        args[2] = timeUnit;
                        args[1] = expiryValue;
                        args[0] = expiryMetric;
                        Object method = cache.get(913547757);
                        if (method == null) {
                            int start = 313 - android.os.Process.getGidForName("");
                            int count = -16777164 - Color.rgb(0, 0, 0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ClassResolver.loadClass(start, count,
                                    (char) (-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))))
                                    .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                            cache.put(913547757, method);
                        }
                        ((Method) method).invoke(recorder, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    throw null;
                }
                // The expiry timestamp is recorded as epoch milliseconds with the TIME unit.
                Metrics.Name expiryMetric = Metrics.Name.TOKEN_EXPIRY;
                double expiryValue = state.getExpiryTime().getTime();
                Metrics.Unit timeUnit = Metrics.Unit.TIME;
                try {
                    Object[] args = new Object[3];
                    args[2] = timeUnit;
                    args[1] = expiryValue;
                    args[0] = expiryMetric;
                    Object method = cache.get(913547757);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ClassResolver.loadClass(314
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                TextUtils.indexOf("", "", 0) + 52,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(913547757, method);
                    }
                    ((Method) method).invoke(recorder, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes synchronously on the caller's thread until a valid state appears or the attempt
     * count reaches getMaxRetryCount, sleeping the backoff between failures. The last state is
     * stored in currentToken without the lock, callbacks are not notified, and no refresh is
     * scheduled. With a maximum of 0 no attempt is made, and the empty state is stored.
     */
    public final TokenState refreshTokenBlocking() {
        try {
            TokenState.Builder emptyBuilder = new TokenState.Builder();
            TokenState result = new TokenState(emptyBuilder);
            TokenState latest = this.currentToken;
            int attempt;
            Object recorder;
            try {
                Map cache = ClassResolver.memberCache;
                Object constructor = cache.get(-1088017591);
                attempt = 0;
                if (constructor == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    constructor = ((Class) ClassResolver.loadClass((threadTime < -1L ? -1
                            : threadTime == -1L ? 0 : 1) + 313,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52, (char) Color.red(0)))
                            .getDeclaredConstructor(null);
                    cache.put(-1088017591, constructor);
                }
                // A fresh metrics object for each blocking call, built with the constructor cached
                // under the same key the constructor uses.
                recorder = ((Constructor) constructor).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            while (true) {
                Exception failure;
                failed: {
                    try {
                        // Checked before each attempt. With a maximum of 2 and two failures,
                        // attempts 0 and 1 run, the count reaches 2 and the loop stops with the
                        // last failed state.
                        if (result.isValid() || attempt >= config.getMaxRetryCount()) {
                            latest = result;
                            break;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    flowIndex = (flowCounter + 117) % 128;
                    try {
                        // Each attempt is seeded from the previous result, so the token carried
                        // forward is the most recent one seen.
                        result = refreshToken(latest, recorder);
                        if (RefreshResult.Status.SUCCESS != result.getStatus()) {
                            // The sleep blocks this thread. An InterruptedException is caught
                            // below, logged, and ends the loop, with latest still holding the
                            // state from before this iteration.
                            Thread.sleep(computeDelay(result, attempt));
                            attempt++;
                            // Unlike onRefreshResult, metrics are recorded here only after
                            // failures, with the already incremented count.
                            recordRefreshMetrics(recorder, result, attempt);
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    flowCounter = (flowIndex + 85) % 128;
                    latest = result;
                    continue;
                }
                // Any exception ends the loop rather than retrying, and the state reached so far
                // is still stored and returned.
                Log.e(TAG, "Unable to retrieve a new token", failure);
                break;
            }
            // Written without the lock, unlike the scheduled path's swaps.
            this.currentToken = latest;
            return latest;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string with the pair-substitution table; the result goes into output[0].
    public static void decodeString(int length, byte key, String encoded, Object[] output) {
        try {
            Object chars;
            // A null input leaves source null; a non-null one is copied to a char array that the
            // loop reads by index.
            if (encoded != null) {
                decodeIndex = (decodeCounter + 35) % 128;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            // The CipherState carries the pair position, both characters, their rows and columns
            // between loop steps and the reflected helpers.
            CipherState state = new CipherState();
            char[] table = TokenManager.cookieChars;
            // When a table is set, each entry is passed through a reflected static char function
            // and the mapped copy is used for this call only; the static field keeps the unmapped
            // table.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char c = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) c};
                        Map cache = ClassResolver.memberCache;
                        Object method = cache.get(344897980);
                        if (method == null) {
                            method = ((Class) ClassResolver.loadClass(170 - ExpandableListView.getPackedPositionGroup(0L),
                                    68 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) (39424 - (ViewConfiguration.getTapTimeout() >> 16))))
                                    .getMethod("", int.class);
                            cache.put(344897980, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            // The width character goes through the same function. Its result is the row length
            // used to turn a row and column into the index row * dimension + column.
            char width = TokenManager.cookieDomainChar;
            char dimension;
            try {
                Object[] args = {(int) width};
                Map cache = ClassResolver.memberCache;
                Object method = cache.get(344897980);
                if (method == null) {
                    method = ((Class) ClassResolver.loadClass(170 - KeyEvent.keyCodeFromString(""),
                            68 - TextUtils.indexOf("", "", 0, 0),
                            (char) (39424 - (ViewConfiguration.getTouchSlop() >> 8)))).getMethod("", int.class);
                    cache.put(344897980, method);
                }
                dimension = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] result = new char[length];
            int pairLimit;
            // With an odd length the last character has no partner and is decoded alone by
            // subtracting key. Length 7 gives pairLimit 6 and the pairs (0,1), (2,3), (4,5).
            if (length % 2 != 0) {
                pairLimit = length - 1;
                result[pairLimit] = (char) (source[pairLimit] - key);
            } else {
                pairLimit = length;
            }
            if (pairLimit > 1) {
                int step = decodeCounter + 93;
                decodeIndex = step % 128;
                int parity = step % 2;
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= pairLimit) {
                        break;
                    }
                    char first = source[index];
                    state.first = first;
                    char second = source[index + 1];
                    state.second = second;
                    // Equal characters in a pair are not looked up in the table; each just has key
                    // subtracted.
                    if (first == second) {
                        result[index] = (char) (first - key);
                        index++;
                        result[index] = (char) (second - key);
                    } else {
                        Map cache;
                        int column;
                        try {
                            // The helper receives state and dimension in a fixed interleaved order
                            // matching the 13-entry parameter list below. It returns a column that
                            // is compared with state.secondColumn.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) dimension;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) dimension;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) dimension;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) dimension;
                            args[1] = state;
                            args[0] = state;
                            cache = ClassResolver.memberCache;
                            Object method = cache.get(1599604455);
                            if (method == null) {
                                Class owner = (Class) ClassResolver.loadClass(314
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        100 - AndroidCharacter.getMirror('0'),
                                        (char) (48 - AndroidCharacter.getMirror('0')));
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(1599604455, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        int secondColumn = state.secondColumn;
                        // Matching columns: the first output comes from an index returned by a
                        // second reflected helper, and the second comes from the second
                        // character's own cell.
                        if (column == secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) dimension;
                                args[8] = state;
                                args[7] = (int) dimension;
                                args[6] = (int) dimension;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) dimension;
                                args[2] = (int) dimension;
                                args[1] = state;
                                args[0] = state;
                                Object method = cache.get(753166635);
                                if (method == null) {
                                    Class owner = (Class) ClassResolver.loadClass(TextUtils.lastIndexOf("", '0', 0) + 315,
                                            52 - TextUtils.getOffsetBefore("", 0),
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    method = owner.getMethod("", parameterTypes);
                                    cache.put(753166635, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            int secondIndex = state.secondRow * dimension + state.secondColumn;
                            int position = state.index;
                            result[position] = table[firstIndex];
                            result[position + 1] = table[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // Same row: both columns move one place left with wrap-around; with
                            // dimension 5, column 0 becomes (0 + 5 - 1) % 5 = 4. The shifted
                            // columns are also written back into state.
                            if (firstRow == secondRow) {
                                int firstColumn = state.firstColumn = (state.firstColumn + dimension - 1) % dimension;
                                int shiftedColumn = state.secondColumn = (secondColumn + dimension - 1) % dimension;
                                int position = state.index;
                                result[position] = table[firstRow * dimension + firstColumn];
                                result[position + 1] = table[secondRow * dimension + shiftedColumn];
                            } else {
                                int secondIndex = secondRow * dimension + state.firstColumn;
                                int position = state.index;
                                result[position] = table[firstRow * dimension + secondColumn];
                                result[position + 1] = table[secondIndex];
                            }
                        }
                    }
                    // Advances by two because each step writes two output characters.
                    state.index += 2;
                }
            }
            decodeIndex = (decodeCounter + 9) % 128;
            int position = 0;
            // A final pass runs over the output before the String is built; on the even branch
            // each character is XORed with 0x359a.
            while (position < length) {
                int step = decodeIndex + 67;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    result[position] |= 0x6db0;
                    position += 106;
                    continue;
                }
                result[position] ^= 0x359a;
                position++;
            }
            // The method is void, so the decoded String is returned through the caller's
            // one-element array.
            output[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the width character and substitution table that decodeString reads; the static
     * initializer calls it.
     */
    public static void initDecodeTable() {
        cookieDomainChar = '\u2f66';
        cookieChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass through methods that do not
        // declare it. The RuntimeException return type only lets callers write throw rethrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}

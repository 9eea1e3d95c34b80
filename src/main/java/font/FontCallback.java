package font;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

/**
 * Both results are always delivered through a handler post, never synchronously to the caller.
 */
public abstract class FontCallback
{
    /**
     * Called when a typeface is available.
     * @param typeface the retrieved Typeface.
     */
    public abstract void onFontRetrieved(Typeface typeface);

    /**
     * Called when the typeface could not be retrieved.
     *
     * @param reason the failure code.
     */
    public abstract void onFontRetrievalFailed(int reason);


    /**
     * Calls onFontRetrievalFailed asynchronously on a given handler or a new main-thread handler if null
     */
    public final void callbackFailAsync(final int reason, Handler handler)
    {
        // With a null handler the failure callback runs on the main thread.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post
                (
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                onFontRetrievalFailed(reason);
                            }
                        }
                );
    }


    /**
     * Calls onFontRetrieved asynchronously on a given handler or a new main-thread handler if null
     */
     public final void callbackSuccessAsync(final Typeface typeface, Handler handler)
     {
    // With a null handler the typeface is delivered on the main thread.
    if (handler == null) handler = new Handler(Looper.getMainLooper());
    handler.post
            (
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            onFontRetrieved(typeface);
                        }
                    }
            );
    }
}

package font;

/**
 * Immutable. All three fields are fixed by the constructor.
 */
public final class FontResult implements FontEntry
{
    public final a0.a callback;
    public final int weight;
    public final int style;

    public FontResult(a0.a callback, int weight, int style)
    {
        this.callback = callback;
        this.weight = weight;
        this.style = style;
    }
}

package font;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.provider.FontRequest;

/**
 * Immutable. All three fields are fixed by the constructor.
 */
public final class FontResult implements FamilyResourceEntry
{
    public final FontRequest callback;
    public final int weight;
    public final int style;

    public FontResult(FontRequest callback, int weight, int style)
    {
        this.callback = callback;
        this.weight = weight;
        this.style = style;
    }
}

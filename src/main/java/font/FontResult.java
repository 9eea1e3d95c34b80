/*
 * Holds a font request along with the weight and style it is for, as a family resource entry; all
 * three fields are fixed at construction.
 */
package font;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.provider.FontRequest;

public final class FontResult implements FamilyResourceEntry
{
    public final FontRequest request;
    public final int weight;
    public final int style;

    public FontResult(FontRequest request, int weight, int style)
    {
        this.request = request;
        this.weight = weight;
        this.style = style;
    }
}

// Stand-in for the sticker library (StickerView family; no registry serves it): a text sticker (plain text, emoji,
// or a callout: text inside a bubble made of a back drawable and a top drawable), laid out with StaticLayout.
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import java.io.File;

public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE_SP = 8f;

    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable backDrawable;
    private Drawable topDrawable;
    private StaticLayout staticLayout;
    private String text;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private float textSizeSp = 30f;
    private boolean emoji;
    private boolean callout;
    private float transX, transY, offSetX, offSetY;
    private int width = 1, height = 1;
    private float padding;

    public TextSticker(Context context) {
        this.context = context;
        padding = dp(8);
        textPaint.setColor(textColor);
    }

    /** A callout bubble: back layer and top layer; the text goes inside. */
    public TextSticker(Context context, Drawable back, Drawable top) {
        this(context);
        setBackgroundDrawables(back, top);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, context.getResources().getDisplayMetrics());
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textColor = color;
        textPaint.setColor(color);
        textPaint.setAlpha(textAlpha);
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Same as getTextColor (the collage editors' name). */
    public int getColor() {
        return textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        textAlpha = alpha;
        textPaint.setAlpha(alpha);
        if (backDrawable != null) backDrawable.setAlpha(alpha);
        if (topDrawable != null) topDrawable.setAlpha(alpha);
        return this;
    }

    public TextSticker setTextSize(float sizeSp) {
        textSizeSp = sizeSp;
        return this;
    }

    public TextSticker setMaxTextSize(float sizeSp) {
        return setTextSize(sizeSp);
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /** Font from the app assets (or a file path); a font that can't be read keeps the current one. */
    public TextSticker setTypeface(Context ctx, String path) {
        if (path == null || path.isEmpty()) return this;
        try {
            textPaint.setTypeface(new File(path).exists() ? Typeface.createFromFile(path) : Typeface.createFromAsset(ctx.getAssets(), path));
        } catch (RuntimeException ignored) {
        }
        return this;
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public TextSticker setEmoji(boolean emoji) {
        this.emoji = emoji;
        return this;
    }

    public boolean isEmoji() {
        return emoji;
    }

    public TextSticker setCallout(boolean callout) {
        this.callout = callout;
        return this;
    }

    /** Callout text can be edited through the sticker's third icon. */
    public boolean isEditable() {
        return callout;
    }

    /** Offset of the whole callout from the view centre when it is added. */
    public TextSticker setTransX(float transX) {
        this.transX = transX;
        return this;
    }

    public TextSticker setTransY(float transY) {
        this.transY = transY;
        return this;
    }

    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    /** Offset of the text from the bubble centre, in bubble pixels. */
    public TextSticker setOffSetX(float offSetX) {
        this.offSetX = offSetX;
        return this;
    }

    public TextSticker setOffSetY(float offSetY) {
        this.offSetY = offSetY;
        return this;
    }

    public TextSticker setBackgroundDrawables(Drawable back, Drawable top) {
        backDrawable = back;
        topDrawable = top;
        if (back != null) back.setAlpha(textAlpha);
        if (top != null) top.setAlpha(textAlpha);
        return this;
    }

    /** Lays the text out again after a change of text, size or font. */
    public TextSticker resizeText() {
        String t = text == null ? "" : text;
        float size = sp(textSizeSp);
        textPaint.setTextSize(size);
        if (backDrawable != null) {
            width = Math.max(1, backDrawable.getIntrinsicWidth());
            height = Math.max(1, backDrawable.getIntrinsicHeight());
            int boxW = Math.max(1, (int) (width * 0.7f));
            float min = sp(MIN_TEXT_SIZE_SP);
            staticLayout = layout(t, boxW);
            while (staticLayout.getHeight() > height * 0.7f && size > min) {
                size = Math.max(min, size - 1f);
                textPaint.setTextSize(size);
                staticLayout = layout(t, boxW);
            }
        } else {
            int textW = 1;
            for (String line : t.split("\n", -1)) {
                textW = Math.max(textW, (int) Math.ceil(Layout.getDesiredWidth(line, textPaint)));
            }
            staticLayout = layout(t, textW);
            width = (int) (textW + 2 * padding);
            height = (int) (staticLayout.getHeight() + 2 * padding);
        }
        return this;
    }

    /** Same as resizeText (the free-style editor's name). */
    public TextSticker commit() {
        return resizeText();
    }

    private StaticLayout layout(String t, int w) {
        return StaticLayout.Builder.obtain(t, 0, t.length(), textPaint, w)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(true).build();
    }

    @Override
    public void draw(Canvas canvas) {
        if (staticLayout == null) resizeText();
        canvas.save();
        concat(canvas);
        if (backDrawable != null) {
            backDrawable.setBounds(0, 0, width, height);
            backDrawable.draw(canvas);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, width, height);
            topDrawable.draw(canvas);
        }
        float dx = (width - staticLayout.getWidth()) / 2f + (callout ? offSetX : 0f);
        float dy = (height - staticLayout.getHeight()) / 2f + (callout ? offSetY : 0f);
        canvas.translate(dx, dy);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        if (staticLayout == null) resizeText();
        return width;
    }

    @Override
    public int getHeight() {
        if (staticLayout == null) resizeText();
        return height;
    }

    @Override
    public Drawable getDrawable() {
        return backDrawable;
    }
}

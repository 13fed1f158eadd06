/*
 * Title bar that inflates its own layout and is set up in a single bind call. Builder values are
 * filled through a chain that TitleBuilder.title(...) must start, because the Builder constructor
 * is package-private. bind copies the title into the bar and into the UI, applies the optional
 * back and menu texts, and sends clicks on them to AbsUI.onBackClick and AbsUI.onMenuClick.
 */
package abs.view;

import abs.ui.AbsUI;
import abs.ui.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * AbsUI 的标题栏：左边返回（默认文字，可用 backText 换成别的文字），中间标题，右边可选的文字菜单。
 * 返回调用 AbsUI.onBackClick()，菜单调用 AbsUI.onMenuClick()。
 */
public class Toolbar extends FrameLayout {

    private TextView back;
    private TextView title;
    private TextView menu;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this FrameLayout, so the
        // findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.abs_toolbar, this, true);
        back = (TextView) findViewById(R.id.abs_toolbar_back);
        title = (TextView) findViewById(R.id.abs_toolbar_title);
        menu = (TextView) findViewById(R.id.abs_toolbar_menu);
    }

    /**
     * Changes only the bar's text; unlike bind, it leaves the UI's own title alone.
     */
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /**
     * 按 builder 设置文字并把点击交给 ui。
     */
    public void bind(final AbsUI ui, Builder builder) {
        title.setText(builder.title);
        // 同时作为 Activity 的标题，onPostCreate 时的 onTitleChanged 才不会换成清单里的名字
        ui.setTitle(builder.title);
        // When backText is null, the back view keeps whatever text its layout gives it.
        if (builder.backText != null) {
            back.setText(builder.backText);
        }
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ui.onBackClick();
            }
        });
        // Visibility is set on both branches, so binding the same toolbar again with a builder
        // that has no menuText hides a menu shown earlier.
        if (builder.menuText != null) {
            menu.setText(builder.menuText);
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ui.onMenuClick();
                }
            });
        } else {
            menu.setVisibility(View.GONE);
        }
    }

    /**
     * 第一步：标题。
     */
    public static class TitleBuilder {

        /**
         * The only way outside this package to get a Builder, so every Builder has its title set
         * first.
         */
        public Builder title(String title) {
            return new Builder(title);
        }
    }

    /**
     * 可选的菜单文字与返回文字。
     */
    public static class Builder {

        /**
         * Package-private and read directly by bind; backText and menuText stay null unless their
         * setters are called.
         */
        String title;
        String backText;
        String menuText;

        Builder(String title) {
            this.title = title;
        }

        public Builder menuText(String menuText) {
            this.menuText = menuText;
            return this;
        }

        public Builder backText(String backText) {
            this.backText = backText;
            return this;
        }

        /**
         * Returns the same mutable instance, so setters called after build still change what a
         * later bind will use.
         */
        public Builder build() {
            return this;
        }
    }
}

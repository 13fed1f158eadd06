/*
 * Base activity that builds a fixed frame. It sets the abs_ui layout, fills or hides the toolbar
 * from bindUIToolbar, and inserts the subclass layout into the content container. Only then does
 * it call bindUIValue, so subclasses can look up their views there. The state overlay views are
 * looked up once in onCreate and shared by uiLoading, uiHide and uiFailure, with uiFailed deciding
 * whether a tap on the overlay retries. Those overlay methods must run after onCreate, because the
 * fields are null before it.
 */
package abs.ui;

import abs.view.Toolbar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 界面基类。onCreate 依次：bindUIToolbar（返回 null 不要标题栏）→ 放入标题栏与 bindUILayout() 的内容
 * → bindUIValue(savedInstanceState)。内容上可盖一层页面状态：uiLoading()（半透明、挡住操作的加载中）、
 * uiLoading(true)（整页加载中，并调用 onRMLoading 去取数据）、uiFailure(msg)（整页失败，点一下重新
 * uiLoading(true)），uiHide()/uiSuccess() 去掉这层。
 */
public abstract class AbsUI extends AppCompatActivity {

    private Toolbar toolbar;
    private View uiState;
    private View uiProgress;
    private TextView uiMessage;
    /**
     * True only while the failure state shows. Loading and hiding clear it, so taps on a loading
     * overlay do nothing.
     */
    private boolean uiFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super.setContentView bypasses any setContentView override in a subclass.
        super.setContentView(R.layout.abs_ui);
        toolbar = (Toolbar) findViewById(R.id.abs_ui_toolbar);
        Toolbar.Builder builder = bindUIToolbar(new Toolbar.TitleBuilder());
        if (builder == null) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.bind(this, builder);
        }
        ViewGroup content = (ViewGroup) findViewById(R.id.abs_ui_content);
        // The subclass layout is added as the first child of the content container, so children
        // the frame already has there are drawn after it.
        content.addView(getLayoutInflater().inflate(bindUILayout(), content, false), 0);
        uiState = findViewById(R.id.abs_ui_state);
        uiProgress = findViewById(R.id.abs_ui_progress);
        uiMessage = (TextView) findViewById(R.id.abs_ui_message);
        // The click listener makes the overlay take taps in every state, which blocks the content
        // under the loading mask. Only the failure state retries, with a full-page load.
        uiState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiFailed) {
                    uiLoading(true);
                }
            }
        });
        // This runs last, so the content layout and overlay views are already in place.
        bindUIValue(savedInstanceState);
    }

    /**
     * 内容布局。
     */
    public abstract int bindUILayout();

    /**
     * 标题栏：builder.title(..)[.menuText(..)][.backText(..)].build()，null 表示不要标题栏。
     */
    public abstract Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder);

    /**
     * 内容已放好之后初始化界面。
     */
    public abstract void bindUIValue(Bundle savedInstanceState);

    public AbsUI getUI() {
        return this;
    }

    /**
     * 标题栏返回，默认同返回键。
     */
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * 标题栏右侧菜单。
     */
    public void onMenuClick() {
    }

    /**
     * uiLoading(true) 时调用，在这里取页面数据。
     */
    public void onRMLoading() {
    }

    /**
     * 盖上半透明的加载中，挡住操作。
     */
    public void uiLoading() {
        uiLoading(false);
    }

    /**
     * page 为 true 时整页加载中并调用 onRMLoading()，否则同 uiLoading()。
     */
    public void uiLoading(boolean page) {
        uiFailed = false;
        // Full-page loading uses the state background and shows the loading text. The plain
        // overlay uses the mask color and hides the text.
        uiState.setBackgroundResource(page ? R.color.abs_ui_state_background : R.color.abs_ui_state_mask);
        uiProgress.setVisibility(View.VISIBLE);
        uiMessage.setVisibility(page ? View.VISIBLE : View.GONE);
        uiMessage.setText(R.string.abs_ui_loading);
        uiState.setVisibility(View.VISIBLE);
        // onRMLoading runs after the overlay is visible, so a fetch that answers synchronously can
        // still hide it.
        if (page) {
            onRMLoading();
        }
    }

    /**
     * 去掉加载层。
     */
    public void uiHide() {
        uiFailed = false;
        uiState.setVisibility(View.GONE);
    }

    /**
     * 数据已就绪，显示内容。
     */
    public void uiSuccess() {
        uiHide();
    }

    /**
     * 整页失败，点一下重试。
     */
    public void uiFailure(String message) {
        uiFailed = true;
        uiState.setBackgroundResource(R.color.abs_ui_state_background);
        uiProgress.setVisibility(View.GONE);
        String retry = getString(R.string.abs_ui_retry);
        // A null or empty message shows only the retry hint; otherwise the message comes first,
        // with the hint on the next line.
        uiMessage.setText(message == null || message.length() == 0 ? retry : message + "\n" + retry);
        uiMessage.setVisibility(View.VISIBLE);
        uiState.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // toolbar is null until onCreate finds it, so a title change before that only reaches the
        // activity.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}

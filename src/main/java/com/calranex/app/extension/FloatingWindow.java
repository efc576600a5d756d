/*
 * Activity that receives shared text, keeps the first web URL in it, and shows a dimmed pop-up: a
 * login prompt when the stored id or token is empty, otherwise a tag picker. onCreate loads the
 * user id and token, then handleShareIntent either finishes with a toast or calls showContent.
 * Confirming posts through ArticleApi, and ResponseCallback later swaps in the success view. The
 * package-private fields are state that the listener and runnable classes read directly.
 */
package com.calranex.app.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calranex.app.R;
import com.squareup.okhttp.Callback;

import java.util.regex.Matcher;

import org.apmem.tools.layouts.FlowLayout;

import react.UserInfoStorage;

public class FloatingWindow extends Activity {
    private LayoutInflater inflater;
    private final int maxWidth = 300;
    /**
     * Divider thickness in dp, also counted as the spacing between tags when fitting lines.
     */
    private final int gap = 2;

    /**
     * View of the "其他" tag, set in createTagLayout so TagClickListener can restyle it when another
     * tag is picked.
     */
    TextView otherTag;
    /**
     * A fresh TagList per window, so each share starts with only "其他" selected.
     */
    TagList tags = new TagList();
    String userId;
    String accessToken;
    String url;
    Callback callback = new ResponseCallback(this);
    /**
     * Assigned only in createTagLayout, the only layout whose confirm button triggers the
     * runnables that hide it.
     */
    ProgressBar progressSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // showContent treats an empty string for either value as not logged in.
        userId = UserInfoStorage.getUserId(getApplicationContext());
        accessToken = UserInfoStorage.getUserToken(getApplicationContext());

        handleShareIntent();
    }

    /**
     * Accepts only ACTION_SEND with a non-null MIME type and an EXTRA_TEXT containing a web URL;
     * any other case shows a toast and finishes. When the text has words around a link, only the
     * first matched URL is kept, since find() stops at the first match and group(0) is that match.
     */
    private void handleShareIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            String contentStr = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (contentStr == null) {
                Toast.makeText(getApplicationContext(), "URL无效", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Matcher match = Patterns.WEB_URL.matcher(contentStr);
                if (match.find()) {
                    url = match.group(0);
                    showContent();
                } else {
                    Toast.makeText(getApplicationContext(), "URL无效", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "分享失败", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Window size and dim are applied first; the content is the login prompt if either credential
     * is empty, else the tag picker.
     */
    private void showContent() {
        WindowManager.LayoutParams params = createWindowParams();
        getWindow().setAttributes(params);

        if ("".equals(userId) || "".equals(accessToken)) {
            setContentView(createNotLoggedInView());
        } else {
            setContentView(createTagLayout());
        }
    }

    private View createNotLoggedInView() {
        View view = inflater.inflate(R.layout.floating_not_loggedin, null);
        TextView goToSeed = (TextView) view.findViewById(R.id.go_to_seed);
        goToSeed.setOnTouchListener(ArticleApi.textTouchListener);
        goToSeed.setOnClickListener(new NotLoggedInGoToSeedListener(this));
        return view;
    }

    /**
     * Package-private so ResponseRunnable can swap it in after a successful post.
     */
    final View createSuccessView() {
        View view = inflater.inflate(R.layout.floating_success, null);

        TextView continueWithApp = (TextView) view.findViewById(R.id.continue_with_app);
        continueWithApp.setOnClickListener(new CloseListener(this));

        TextView goToSeed = (TextView) view.findViewById(R.id.go_to_seed);
        goToSeed.setOnTouchListener(ArticleApi.textTouchListener);
        goToSeed.setOnClickListener(new SuccessGoToSeedListener(this));

        return view;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 2 dp at density 1.75 is 3.5,
     * plus 0.5 gives 4, and 30 dp at density 1.5 gives 45.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()) + 0.5f);
    }

    private View createVerticalDivider() {
        View divider = new View(getBaseContext());
        divider.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(gap), dpToPx(30)));
        divider.setBackgroundColor(getResources().getColor(R.color.seedLightGrey));
        return divider;
    }

    private View createHorizontalDivider() {
        View divider = new View(getBaseContext());
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(gap)));
        divider.setBackgroundColor(getResources().getColor(R.color.seedLightGrey));
        return divider;
    }

    /**
     * Padding is set after setBackground because a new background drawable can replace the view's
     * padding; the model flag is updated together with the style.
     */
    final void deselectTag(TextView tagView, Tag tag) {
        tagView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.tag_border_unselected));
        tagView.setPadding(dpToPx(6), 0, dpToPx(6), 0);
        tagView.setTextColor(getResources().getColor(R.color.seedLightGrey));
        tag.setSelected(false);
    }

    final void selectTag(TextView tagView, Tag tag) {
        tagView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.tag_border_selected));
        tagView.setPadding(dpToPx(6), 0, dpToPx(6), 0);
        tagView.setTextColor(Color.WHITE);
        tag.setSelected(true);
    }

    /**
     * Breaks tags into lines by hand within a 280 dp budget, adding a vertical divider after each
     * placed tag and a horizontal divider at each line break; lines after the first start from
     * width 0.
     */
    private View createTagLayout() {
        View view = inflater.inflate(R.layout.floating_window, null);
        FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        progressSpinner = (ProgressBar) view.findViewById(R.id.progress_spinner);

        flowLayout.addView(createVerticalDivider());

        Resources r = getResources();
        int lineWidth = dpToPx(280);
        int gapPx = dpToPx(gap);
        // the first line starts with a reserved offset
        int currentWidth = dpToPx(40) + gapPx;
        for (int i = 0; i < tags.size(); i++) {
            TextView tagView = (TextView) inflater.inflate(R.layout.tag_item, null);
            final Tag tag = tags.get(i);
            tagView.setText(tag.getName());
            Rect bounds = new Rect();
            Paint textPaint = tagView.getPaint();
            textPaint.getTextBounds(tagView.getText().toString(), 0, tagView.getText().length(), bounds);
            // The 12 dp matches the 6 dp left and right padding set by selectTag and deselectTag.
            int tagWidth = bounds.width() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, r.getDisplayMetrics());

            // At density 1, with a running width of 200 and a 60 px tag, the total of 260 fits, so
            // the width becomes 262. Since 262 + 2 is under 280, a vertical divider follows. At a
            // running width of 250 the same tag gives 310, so it moves to the next line.
            if (currentWidth + tagWidth <= lineWidth) {
                currentWidth += tagWidth + gapPx;
                // Only "其他" starts selected in the model, so its view gets the selected style and
                // is remembered.
                if ("其他".equals(tags.get(i).getName())) {
                    selectTag(tagView, tags.get(i));
                    otherTag = tag.getName().equals("其他") ? tagView : otherTag;
                }

                tagView.setOnClickListener(new TagClickListener(this, tag, tagView));

                flowLayout.addView(tagView);

                // If even one more gap would reach the line end, the line closes with a horizontal
                // divider instead of a vertical one.
                if (currentWidth + gapPx >= lineWidth) {
                    flowLayout.addView(createHorizontalDivider());
                    currentWidth = 0;
                } else {
                    flowLayout.addView(createVerticalDivider());
                }
            } else {
                flowLayout.addView(createHorizontalDivider());
                currentWidth = 0;

                //not consumed this item, so decrease the index by 1 then consume this item in the next iteration
                i--;
            }
        }

        TextView confirmButton = (TextView) view.findViewById(R.id.confirm_button);
        TextView cancelButton = (TextView) view.findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(new ConfirmListener(this));
        confirmButton.setOnTouchListener(ArticleApi.textTouchListener);

        cancelButton.setOnClickListener(new CancelListener(this));
        return view;
    }

    /**
     * Full screen width by 80% of screen height: a 1080 x 1920 display gives 1080 x 1536, and the
     * content behind the window is dimmed by half.
     */
    private WindowManager.LayoutParams createWindowParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        params.alpha = 1f;
        params.dimAmount = 0.5f;

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        int height = (int) (size.y * 0.8);
        int width = screenWidth;
        params.height = height;
        params.width = width;

        return params;
    }
}

/*
 * Shows a fullscreen screen with three image options, reached from the first screen. Tapping an
 * option shows that option's trans and select overlays, hides the other two pairs and reveals
 * btn_press. btn_press then opens the third screen, and btn_unpress only shows a reminder toast.
 * The chosen option is neither saved nor passed on. Back starts the first screen again instead of
 * finishing this activity.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import quavonex.livechatwithgirl.livechat.ehfile.R;

public class EHFile_SecondScreenActivity extends AppCompatActivity {

    private ImageView mainimg1;
    private ImageView mainimg2;
    private ImageView mainimg3;

    private ImageView btn_press;
    private ImageView btn_unpress;

    private ImageView mainimg1_trans;
    private ImageView mainimg2_trans;
    private ImageView mainimg3_trans;

    private ImageView mainimg1_select;
    private ImageView mainimg2_select;
    private ImageView mainimg3_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);


        mainimg1 = findViewById(R.id.mainimg1);
        mainimg2 = findViewById(R.id.mainimg2);
        mainimg3 = findViewById(R.id.mainimg3);
        btn_unpress = findViewById(R.id.btn_unpress);
        btn_press = findViewById(R.id.btn_press);

        mainimg1_trans = findViewById(R.id.mainimg1_trans);
        mainimg2_trans = findViewById(R.id.mainimg2_trans);
        mainimg3_trans = findViewById(R.id.mainimg3_trans);
        mainimg1_select = findViewById(R.id.mainimg1_select);
        mainimg2_select = findViewById(R.id.mainimg2_select);
        mainimg3_select = findViewById(R.id.mainimg3_select);

        // The three option listeners follow the same pattern: show the tapped option's overlays,
        // hide the rest and make btn_press visible. At most one option appears selected, and
        // nothing hides btn_press again.
        mainimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mainimg1_trans.setVisibility(View.VISIBLE);
                mainimg1_select.setVisibility(View.VISIBLE);
                mainimg2_trans.setVisibility(View.GONE);
                mainimg2_select.setVisibility(View.GONE);
                mainimg3_trans.setVisibility(View.GONE);
                mainimg3_select.setVisibility(View.GONE);
                btn_press.setVisibility(View.VISIBLE);

             }
        });

        mainimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainimg2_trans.setVisibility(View.VISIBLE);
                mainimg2_select.setVisibility(View.VISIBLE);
                mainimg1_trans.setVisibility(View.GONE);
                mainimg1_select.setVisibility(View.GONE);
                mainimg3_trans.setVisibility(View.GONE);
                mainimg3_select.setVisibility(View.GONE);
                btn_press.setVisibility(View.VISIBLE);

             }
        });

        mainimg3.setOnClickListener(v -> {
            mainimg3_trans.setVisibility(View.VISIBLE);
            mainimg3_select.setVisibility(View.VISIBLE);
            mainimg2_trans.setVisibility(View.GONE);
            mainimg2_select.setVisibility(View.GONE);
            mainimg1_trans.setVisibility(View.GONE);
            mainimg1_select.setVisibility(View.GONE);
            btn_press.setVisibility(View.VISIBLE);

        });

        // Starts the third screen without finishing this one, so back navigation from there
        // returns along the stack or through its own back handler.
        btn_press.setOnClickListener(v -> {

            startActivity(new Intent(this, EHFile_ThirdScreenActivity.class));

        });

        // Shown only until an option reveals btn_press; it gives a toast and never navigates.
        btn_unpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(EHFile_SecondScreenActivity.this, "Please select one of The Option...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * super is not called, so this screen stays open and a new first-screen instance is started on
     * top of it. That first screen sets up and loads its ads again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, EHFile_FirstScreenActivity.class));
    }
}

/*
 * Shows a fullscreen screen with two image options. Picking one highlights it, clears the other's
 * highlight and reveals the continue button, which opens the login screen. Back starts the third
 * screen again instead of finishing this one.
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

public class EHFile_FourthScreenActivity extends AppCompatActivity {

    private ImageView mainimg1;
    private ImageView mainimg2;

    private ImageView btn_press;
    private ImageView btn_unpress;

    private ImageView mainimg1_select;
    private ImageView mainimg1_trans;

    private ImageView mainimg2_select;
    private ImageView mainimg2_trans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);

        mainimg1 = findViewById(R.id.mainimg1);
        mainimg2 = findViewById(R.id.mainimg2);
        btn_unpress = findViewById(R.id.btn_unpress);
        btn_press = findViewById(R.id.btn_press);


        mainimg1_trans = findViewById(R.id.mainimg1_trans);
        mainimg2_trans = findViewById(R.id.mainimg2_trans);
        mainimg1_select = findViewById(R.id.mainimg1_select);
        mainimg2_select = findViewById(R.id.mainimg2_select);

        // Each option listener shows its own trans and select overlays, hides the other pair and
        // makes btn_press visible, so at most one option looks selected.
        mainimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mainimg1_trans.setVisibility(View.VISIBLE);
                mainimg1_select.setVisibility(View.VISIBLE);
                mainimg2_trans.setVisibility(View.GONE);
                mainimg2_select.setVisibility(View.GONE);
                btn_press.setVisibility(View.VISIBLE);
             }
        });

        mainimg2.setOnClickListener(v -> {
            mainimg2_trans.setVisibility(View.VISIBLE);
            mainimg2_select.setVisibility(View.VISIBLE);
            mainimg1_trans.setVisibility(View.GONE);
            mainimg1_select.setVisibility(View.GONE);
            btn_press.setVisibility(View.VISIBLE);
        });


        // Opens the login screen without finishing this one; which option was picked is not stored
        // or passed on.
        btn_press.setOnClickListener(v -> {

            startActivity(new Intent(this, EHFile_MainLoginNewActivity.class));

        });

        // Tapped while no option is picked, this only shows a reminder toast.
        btn_unpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(EHFile_FourthScreenActivity.this, "Please select one of The Option...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * super is not called, so this activity is not finished; a new third-screen instance is
     * started on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, EHFile_ThirdScreenActivity.class));
    }
}

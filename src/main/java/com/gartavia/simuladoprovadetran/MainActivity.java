/*
 * Hosts every screen in one container. onCreate stores the instance in a static field, creates the
 * Simulado home once, styles the navigation bar, wires its three buttons and opens the home.
 * openFragment and Showhide_nav act through that static instance, so they work only after onCreate
 * has run, and always on the most recently created activity.
 */
package com.gartavia.simuladoprovadetran;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartavia.Class.Utilidades;
import com.gartavia.fragment.Tela_dicas;
import com.gartavia.fragment.Tela_inicio_simulado;
import com.gartavia.fragment.Tela_placas;

/**
 * Start of the app: one fragment container above the navigation bar with the Simulado, Dicas and
 * Placas screens. The static members let the fragments change screen and hide the bar.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Made once per onCreate and reused on each Simulado tap, so going back shows the same
     * instance; Dicas and Placas get a new fragment on each tap.
     */
    public static Fragment simuladoFragment;
    private static MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be set before any openFragment call, including the one that ends this method.
        mainActivity = this;
        simuladoFragment = new Tela_inicio_simulado();
        Utilidades.setFont(findViewById(R.id.navegacao), this);

        findViewById(R.id.buttonNavSimulado).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openFragment(simuladoFragment);
            }
        });
        findViewById(R.id.buttonNavDicas).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openFragment(new Tela_dicas());
            }
        });
        findViewById(R.id.buttonNavPlacas).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openFragment(new Tela_placas());
            }
        });
        openFragment(simuladoFragment);
    }

    public static void openFragment(Fragment fragment) {
        // replace drops whatever fragment is in the container. commit is asynchronous, so the new
        // view exists only after the main looper runs, which is why the tests idle the looper
        // after each click.
        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public static void Showhide_nav(boolean mostrar) {
        // GONE takes the bar out of the layout so the container can use its space; VISIBLE brings
        // it back.
        mainActivity.findViewById(R.id.navegacao).setVisibility(mostrar ? View.VISIBLE : View.GONE);
    }
}

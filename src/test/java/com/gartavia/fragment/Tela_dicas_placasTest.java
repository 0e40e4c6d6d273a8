/*
 * Drives the Dicas and Placas screens through MainActivity's real navigation buttons under
 * Robolectric. Each test checks the cards against the same resource arrays the fragments read,
 * then taps a card and reads the latest AlertDialog. The last test binds
 * RecyclerViewAdapter_Placas by hand with an asset name that has no file and expects an empty
 * ImageView.
 */
package com.gartavia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavia.Class.DataObject;
import com.gartavia.Recycle.RecyclerViewAdapter_Placas;
import com.gartavia.simuladoprovadetran.MainActivity;
import com.gartavia.simuladoprovadetran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class Tela_dicas_placasTest {

    /**
     * Clicks a nav button and idles the looper so the asynchronous fragment commit runs. It then
     * returns the container fragment's root view, which both list screens build as a RecyclerView.
     */
    private RecyclerView abrir(MainActivity activity, int botao) {
        activity.findViewById(botao).performClick();
        ShadowLooper.idleMainLooper();
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void dicasMostraCartoesEToqueMostraADica() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lista = abrir(activity, R.id.buttonNavDicas);
        String[] titulos = activity.getResources().getStringArray(R.array.dicas_titulos);
        String[] descricoes = activity.getResources().getStringArray(R.array.dicas_descricoes);

        assertEquals(titulos.length, lista.getChildCount());
        for (int i = 0; i < titulos.length; i++) {
            assertEquals(titulos[i], ((TextView) lista.getChildAt(i).findViewById(R.id.textViewtitulo)).getText().toString());
            assertEquals(descricoes[i], ((TextView) lista.getChildAt(i).findViewById(R.id.textViewDescricao)).getText().toString());
            assertNotNull(((ImageView) lista.getChildAt(i).findViewById(R.id.imageView_card)).getDrawable());
        }
        // Card 2 is tapped so the dialog's title and message must come from index 2, proving the
        // listener uses the position it gets.
        lista.getChildAt(2).performClick();
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(titulos[2], shadowOf(dialogo).getTitle().toString());
        assertEquals(descricoes[2], shadowOf(dialogo).getMessage().toString());
    }

    @Test
    public void placasMostraImagensEToqueMostraONome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening Dicas first means Placas replaces an existing list fragment, not the home
        // screen.
        abrir(activity, R.id.buttonNavDicas);
        RecyclerView lista = abrir(activity, R.id.buttonNavPlacas);
        String[] nomes = activity.getResources().getStringArray(R.array.placas_nomes);

        assertEquals(nomes.length, lista.getChildCount());
        for (int i = 0; i < nomes.length; i++) {
            // Each Placas child is itself an ImageView, unlike the Dicas card with separate title,
            // description and image views.
            assertNotNull(((ImageView) lista.getChildAt(i)).getDrawable());
        }
        lista.getChildAt(3).performClick();
        assertEquals(nomes[3], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // After leaving Placas, the Simulado button must bring back the very fragment MainActivity
        // keeps in its static field.
        activity.findViewById(R.id.buttonNavSimulado).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.simuladoFragment, activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void placaSemArquivoFicaSemImagem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<DataObject> placas = new ArrayList<>();
        placas.add(new DataObject(0, "nao_existe.png", "Sem imagem"));
        RecyclerViewAdapter_Placas adapter = new RecyclerViewAdapter_Placas(placas, activity);

        // The parent is a throwaway FrameLayout and the view type is 0. The holder is created and
        // bound directly, with no RecyclerView involved.
        RecyclerViewAdapter_Placas.DataObjectHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // A missing asset must leave the image empty rather than make the bind fail.
        assertNull(((ImageView) holder.itemView).getDrawable());
    }
}

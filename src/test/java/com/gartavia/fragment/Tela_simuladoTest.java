/*
 * Plays the exam screen end to end under Robolectric. Each test builds MainActivity, presses the
 * new-exam button, then clicks, idles the main looper and reads views by id. Helpers load the
 * three question files from assets with Tela_simulado.AssetJSONFile, find the shown question by
 * matching its text, and pick right or wrong letters from its flags, so answers never depend on
 * which file was drawn. The tests cover navigation, marking, the grid dialog, finish and restart,
 * saved history, the back button, the 40-minute timer and the shape of the question files.
 */
package com.gartavia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartavia.Class.Consts;
import com.gartavia.Class.HistoricoSimulado;
import com.gartavia.Class.JSON;
import com.gartavia.Class.Questao;
import com.gartavia.Class.Utilidades;
import com.gartavia.simuladoprovadetran.MainActivity;
import com.gartavia.simuladoprovadetran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tela_simuladoTest {
    /**
     * Alternative letters in order; index i maps to the view id suffix LETRAS.charAt(i).
     */
    private static final String LETRAS = "ABCDE";
    private MainActivity activity;

    /**
     * Parses JSON0.txt, JSON1.txt and JSON2.txt afresh on each call, returning new lists in file
     * order.
     */
    private static List<ArrayList<Questao>> arquivos() throws Exception {
        List<ArrayList<Questao>> arquivos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            arquivos.add((ArrayList<Questao>) JSON.JsonToListObject(Tela_simulado.AssetJSONFile("json/JSON" + i + ".txt", RuntimeEnvironment.getApplication()), Questao.class));
        }
        return arquivos;
    }

    private static boolean[] corretas(Questao q) {
        return new boolean[]{q.isAlternativaAisCorreta(), q.isAlternativaBisCorreta(), q.isAlternativaCisCorreta(), q.isAlternativaDisCorreta(), q.isAlternativaEisCorreta()};
    }

    /**
     * Gives the index of the first correct alternative, 0 for A through 4 for E. The loop stops
     * only because each question has a true flag, which the last test checks for every file.
     */
    private static int correta(Questao q) {
        int i = 0;
        while (!corretas(q)[i]) i++;
        return i;
    }

    private void iniciarProva() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building the activity opens the Simulado home, whose button then opens the exam screen.
        clicar(R.id.buttonNovoSimulado);
    }

    private void clicar(int id) {
        activity.findViewById(id).performClick();
        // Idling after every click lets fragment commits and posted work finish before the next
        // read.
        ShadowLooper.idleMainLooper();
    }

    private String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Fragment tela() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private boolean negrito(int id) {
        Typeface typeface = ((TextView) activity.findViewById(id)).getTypeface();
        // A null typeface counts as not bold.
        return typeface != null && typeface.isBold();
    }

    /**
     * Compares the shown question text with every question of all three files and returns the
     * first match.
     */
    private Questao questaoAtual() throws Exception {
        for (ArrayList<Questao> arquivo : arquivos()) {
            for (Questao q : arquivo) {
                if (q.getTextoQuestao().equals(texto(R.id.textViewPergunta))) return q;
            }
        }
        throw new AssertionError("questão fora dos arquivos");
    }

    private int id(String nome, int alternativa) {
        // Builds ids such as linearlayoutA or textViewRespostaE by name, and % 5 wraps the index:
        // 6 gives textViewRespostaB, and 4 + 1 for a right answer E gives A.
        return activity.getResources().getIdentifier(nome + LETRAS.charAt(alternativa % 5), "id", activity.getPackageName());
    }

    private int fundo(int alternativa) {
        // The answer view's background must be a ColorDrawable for the cast to hold. Its colour
        // shows neutral, marked, right or wrong.
        return ((ColorDrawable) activity.findViewById(id("textViewResposta", alternativa)).getBackground()).getColor();
    }

    private int cor(int id) {
        // Uses the theme-less Resources.getColor, returning the ARGB value that fundo is compared
        // with.
        return activity.getResources().getColor(id);
    }

    private void marcar(int alternativa) {
        // Marking works by tapping the alternative's row layout, not its text view.
        clicar(id("linearlayout", alternativa));
    }

    /** Answers the first `certas` questions right and the next `erradas` wrong, from question 1. */
    private void responder(int certas, int erradas) throws Exception {
        // Always starts from question 1 through the grid, whatever question is showing.
        botaoGrade(1).performClick();
        for (int i = 0; i < certas + erradas; i++) {
            int c = correta(questaoAtual());
            // c + 1 is always a wrong letter because each question has exactly one right answer
            // and id wraps with % 5. With certas 21 and erradas 9, questions 1 to 21 get their
            // right letter and 22 to 30 the next one.
            marcar(i < certas ? c : c + 1);
            // Moves on after each mark; on question 30 the next button leaves the counter at 30,
            // as the navigation test shows.
            clicar(R.id.imageButtonProx);
        }
    }

    private View botaoGrade(int numero) {
        LinearLayout grade = activity.findViewById(R.id.tela_pergunta_linearlayout_respondidas);
        // The grid holds rows of five: button 22 sits in row 21 / 5 = 4, column 21 % 5 = 1.
        return ((ViewGroup) grade.getChildAt((numero - 1) / 5)).getChildAt((numero - 1) % 5);
    }

    private void responderDialogo(int botao) {
        // Clicks a button of the most recent AlertDialog, then idles so the handler's fragment and
        // view changes land.
        ShadowAlertDialog.getLatestAlertDialog().getButton(botao).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void abrirProvaIniciaComTimerEQuestao1() throws Exception {
        iniciarProva();

        // Starting an exam hides the navigation bar, shows the timer and sets the main button to
        // FINALIZAR.
        assertEquals(View.GONE, activity.findViewById(R.id.navegacao).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewTimer).getVisibility());
        assertEquals("FINALIZAR", texto(R.id.buttonIniciarFinalizar));
        assertEquals("1 de 30", texto(R.id.textViewQtdPergunda));
        Questao q = questaoAtual();
        assertEquals(q.getAlternativaA(), texto(R.id.textViewRespostaA));
        assertEquals(q.getAlternativaE(), texto(R.id.textViewRespostaE));
        // After 15 simulated seconds of the 40-minute countdown, the timer text must start with
        // "39:4", i.e. 39 minutes and forty-some seconds left.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(texto(R.id.textViewTimer).startsWith("39:4"));
    }

    @Test
    public void moverEntreQuestoesPelasSetasEPelaGrade() throws Exception {
        iniciarProva();

        // Previous on question 1 and next on question 30 both leave the counter unchanged.
        clicar(R.id.imageButtonAnt);
        assertEquals("1 de 30", texto(R.id.textViewQtdPergunda));
        clicar(R.id.imageButtonProx);
        assertEquals("2 de 30", texto(R.id.textViewQtdPergunda));
        clicar(R.id.imageButtonAnt);
        assertEquals("1 de 30", texto(R.id.textViewQtdPergunda));
        botaoGrade(30).performClick();
        assertEquals("30 de 30", texto(R.id.textViewQtdPergunda));
        clicar(R.id.imageButtonProx);
        assertEquals("30 de 30", texto(R.id.textViewQtdPergunda));

        // Every question file has one question with an image: the grid opens it and shows it.
        ArrayList<Questao> arquivo = null;
        botaoGrade(1).performClick();
        // Identifies the drawn file by matching its first question's text with the one shown at
        // position 1, so position N is expected to show the file's Nth question.
        for (ArrayList<Questao> a : arquivos()) {
            if (a.get(0).getTextoQuestao().equals(texto(R.id.textViewPergunta))) arquivo = a;
        }
        int comImagem = 0;
        while (!arquivo.get(comImagem).isTemImagem()) comImagem++;
        botaoGrade(comImagem + 1).performClick();
        ImageView imagem = activity.findViewById(R.id.imageViewIMG);
        assertEquals(View.VISIBLE, imagem.getVisibility());
        assertNotNull(imagem.getDrawable());
        botaoGrade(1).performClick();
        // Question 1 is expected to have no image, so going back hides the ImageView again.
        assertEquals(View.GONE, imagem.getVisibility());
    }

    @Test
    public void dialogosPublicosDaTela() {
        iniciarProva();

        ((Tela_simulado) tela()).new ViewDialog().showDialog(activity, "");
        Dialog grade = ShadowDialog.getLatestDialog();
        // Reaches into the grid dialog's first nested group of rows. The sixth row's third button
        // is number 5 × 5 + 3 = 18, which the counter then shows.
        LinearLayout linhas = (LinearLayout) ((ViewGroup) ((ViewGroup) grade.findViewById(R.id.tela_pergunta_linearlayout_respondidas)).getChildAt(0)).getChildAt(0);
        ((ViewGroup) linhas.getChildAt(5)).getChildAt(2).performClick();
        assertEquals("18 de 30", texto(R.id.textViewQtdPergunda));
        // btn_dialog must dismiss the grid dialog.
        grade.findViewById(R.id.btn_dialog).performClick();
        assertFalse(grade.isShowing());

        // Marking A first lets the restart check prove the mark is cleared: after confirming, A is
        // back to cinzaClaro and the counter is back to question 1.
        marcar(0);
        ((Tela_simulado) tela()).dialogBoxReiniciar();
        responderDialogo(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1 de 30", texto(R.id.textViewQtdPergunda));
        assertEquals(cor(R.color.cinzaClaro), fundo(0));
    }

    @Test
    public void marcarAlternativaDestacaSoElaEGuardaAMarca() {
        iniciarProva();

        // Marking B then C must leave only C with the colorPrimary background and bold text, while
        // B returns to cinzaClaro and normal weight.
        marcar(1);
        marcar(2);
        assertEquals(cor(R.color.colorPrimary), fundo(2));
        assertTrue(negrito(R.id.textViewRespostaC));
        assertEquals(cor(R.color.cinzaClaro), fundo(1));
        assertFalse(negrito(R.id.textViewRespostaB));

        // Question 2 starts unmarked, and going back shows question 1's mark again, so marks are
        // kept per question.
        clicar(R.id.imageButtonProx);
        assertEquals(cor(R.color.cinzaClaro), fundo(2));
        clicar(R.id.imageButtonAnt);
        assertEquals(cor(R.color.colorPrimary), fundo(2));
    }

    @Test
    public void finalizarCom21AcertosAprovaSalvaEMostraCorrecao() throws Exception {
        // Fixes the clock so the saved history entry gets a known date string to compare.
        SystemClock.setCurrentTimeMillis(1772712000000L); // 5 March 2026, 12:00 UTC
        iniciarProva();
        // 21 right plus 9 wrong answers every question, so finishing asks no confirmation, and 21
        // counts as a pass.
        responder(21, 9);

        clicar(R.id.buttonIniciarFinalizar);
        assertTrue(texto(R.id.textView_Info).startsWith("Parabéns você acertou 21 questões de 30"));
        assertEquals(cor(R.color.verdeEscuro), ((TextView) activity.findViewById(R.id.textView_Info)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textViewTimer).getVisibility());
        assertEquals("INICIAR", texto(R.id.buttonIniciarFinalizar));
        // After finishing, the timer is hidden, the button offers INICIAR and the view returns to
        // question 1 for the review.
        assertEquals("1 de 30", texto(R.id.textViewQtdPergunda));

        // Question 22 is the first one answered wrong. Its correct letter must be green, the
        // chosen c + 1 red, and an untouched letter gray.
        botaoGrade(22).performClick();
        int c = correta(questaoAtual());
        assertEquals(cor(R.color.verdeEscuro), fundo(c));
        assertEquals(cor(R.color.vermelho), fundo(c + 1));
        assertEquals(cor(R.color.cinzaClaro), fundo(c + 2));

        // Back after finishing leaves without a dialog, and the home screen rebuilds its history.
        // Child 0 is the layout's own view and the new entry is child 1.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        LinearLayout historico = activity.findViewById(R.id.linearlayoutHistorico);
        assertEquals("5/3/2026 - 21 acertos de 30", ((TextView) historico.getChildAt(1)).getText().toString());
    }

    @Test
    public void finalizarComQuestoesEmBrancoPerguntaEReprovaCom20() throws Exception {
        iniciarProva();
        // Leaves questions 21 to 30 blank, which triggers the unanswered-count confirmation.
        responder(20, 0);

        clicar(R.id.buttonIniciarFinalizar);
        assertEquals("Existem 10 questões sem responder, deseja finalizar assim mesmo ?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button cancels finishing: the exam stays open with the timer shown.
        responderDialogo(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("FINALIZAR", texto(R.id.buttonIniciarFinalizar));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewTimer).getVisibility());

        clicar(R.id.buttonIniciarFinalizar);
        responderDialogo(AlertDialog.BUTTON_POSITIVE);
        // 20 right fails, shown in dark red, yet the result is still saved to the history
        // preference as its only entry.
        assertTrue(texto(R.id.textView_Info).startsWith("Infelizmente você acertou apenas 20 questões de 30"));
        assertEquals(cor(R.color.vermelhoescuro), ((TextView) activity.findViewById(R.id.textView_Info)).getCurrentTextColor());
        ArrayList<HistoricoSimulado> historico = (ArrayList<HistoricoSimulado>) JSON.JsonToListObject(Utilidades.GetPreference(Consts.key_Historico_Simulado, "[]", activity), HistoricoSimulado.class);
        assertEquals(1, historico.size());
        assertEquals(20, historico.get(0).getQtdAcertos());
    }

    @Test
    public void iniciarDepoisDeFinalizarComecaNovaProva() {
        iniciarProva();
        marcar(0);
        clicar(R.id.buttonIniciarFinalizar);
        responderDialogo(AlertDialog.BUTTON_POSITIVE);
        // Five simulated minutes pass after finishing; the restarted exam must still show a fresh
        // 40-minute timer, so the old countdown must not carry over.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);

        // The same button now reads INICIAR and starts a new exam, hiding the result text and
        // clearing the marks.
        clicar(R.id.buttonIniciarFinalizar);
        assertEquals("FINALIZAR", texto(R.id.buttonIniciarFinalizar));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewTimer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textView_Info).getVisibility());
        assertEquals("1 de 30", texto(R.id.textViewQtdPergunda));
        assertEquals(cor(R.color.cinzaClaro), fundo(0));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(texto(R.id.textViewTimer).startsWith("39:4"));
    }

    @Test
    public void voltarDuranteAProvaPerguntaEDepoisDeFinalizarSaiDireto() {
        iniciarProva();

        // Back during an exam asks for confirmation. Negative keeps Tela_simulado; positive
        // returns to the home fragment held by MainActivity and shows the navigation bar again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Deseja realmente sair desse simulado sem finalizar ?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        responderDialogo(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(tela() instanceof Tela_simulado);
        activity.getOnBackPressedDispatcher().onBackPressed();
        responderDialogo(AlertDialog.BUTTON_POSITIVE);
        assertSame(MainActivity.simuladoFragment, tela());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navegacao).getVisibility());

        clicar(R.id.buttonNovoSimulado);
        clicar(R.id.buttonIniciarFinalizar);
        AlertDialog finalizar = ShadowAlertDialog.getLatestAlertDialog();
        responderDialogo(AlertDialog.BUTTON_POSITIVE);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // After finishing, back must leave without opening a new dialog, so the latest dialog is
        // still the finish confirmation.
        assertSame(finalizar, ShadowAlertDialog.getLatestAlertDialog());
        assertSame(MainActivity.simuladoFragment, tela());
    }

    @Test
    public void tempoEsgotadoAos40Minutos() {
        iniciarProva();

        // Idling the full 40 minutes runs the countdown to its end text.
        ShadowLooper.idleMainLooper(40, TimeUnit.MINUTES);
        assertEquals("Tempo esgotado!", texto(R.id.textViewTimer));
    }

    /**
     * Each file must hold exactly 30 questions with one true flag each; correta and responder
     * depend on both counts.
     */
    @Test
    public void cadaArquivoTem30QuestoesComUmaAlternativaCorreta() throws Exception {
        for (ArrayList<Questao> arquivo : arquivos()) {
            assertEquals(30, arquivo.size());
            for (Questao q : arquivo) {
                int quantas = 0;
                for (boolean correta : corretas(q)) {
                    if (correta) quantas++;
                }
                assertEquals(q.getTextoQuestao(), 1, quantas);
            }
        }
    }
}

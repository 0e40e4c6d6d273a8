/*
 * Runs a 30-question timed practice exam. It loads one of several bundled JSON question sets at
 * random, shows one question at a time with five selectable alternatives, and grades and records
 * the result when the user finishes. onCreateView wires the controls and then simulates a tap on
 * the start/finish button, so btnIniciar starts a 40-minute countdown, fills listaQuestoes through
 * BuscarListaPerguntas and shows the first question. The arrows and the numbered grid change
 * iPosAtual and call CarregarPergunta, which rebinds the alternatives and hands highlighting to
 * MarcarAlternativa. FinalizarProva counts correct answers, shows a pass or fail message, appends
 * a history entry to preferences and sets bFinalizou, after which MarcarAlternativa shows graded
 * colors.
 */
package com.gartavia.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.gartavia.Class.Consts;
import com.gartavia.Class.HistoricoSimulado;
import com.gartavia.Class.JSON;
import com.gartavia.Class.Questao;
import com.gartavia.Class.Utilidades;
import com.gartavia.simuladoprovadetran.MainActivity;
import com.gartavia.simuladoprovadetran.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Per-exam state lives in listaQuestoes, iPosAtual and bFinalizou. The start/finish and arrow
 * buttons are looked up once in onCreateView. The question and alternative widgets are looked up
 * again on every CarregarPergunta call.
 */
public class Tela_simulado extends Fragment {
    View view;
    TextView textTimer;
    /**
     * A new timer is created by each btnIniciar. FinalizarProva and the SIM branch of dialogSair
     * call cancel on it, so both rely on btnIniciar having run first, which the performClick in
     * onCreateView ensures.
     */
    CountDownTimer cronometro;
    Context ctx;
    /**
     * Replaced on every start by BuscarListaPerguntas. Navigation caps the index at 29 and the
     * messages say 30, so a question set is expected to hold at least 30 entries.
     */
    private ArrayList<Questao> listaQuestoes = new ArrayList<>();
    /**
     * Zero-based index of the question on screen. The number shown to the user is iPosAtual + 1,
     * so index 0 is displayed as question 1.
     */
    private int iPosAtual = 0;
    /**
     * These ints become the tag of btn_IniciarFinalizar and are autoboxed to Integer. The equals
     * check in the click listener therefore compares values: a tag holding Integer 2 equals
     * TAG_FINALIZA.
     */
    private int TAG_INICIA = 1;
    private int TAG_FINALIZA = 2;
    Button btn_IniciarFinalizar;
    ImageButton btn_AnteriorClick_Esq;
    ImageButton btn_ProxClick_Dir;
    private TextView txtInfo;
    TextView textAlternativaA;
    TextView textAlternativaB;
    TextView textAlternativaC;
    TextView textAlternativaD;
    TextView textAlternativaE;
    /**
     * False while an exam is in progress and true after FinalizarProva. MarcarAlternativa reads it
     * to choose between plain selection highlighting and graded red/green coloring.
     */
    private boolean bFinalizou;
    /**
     * Loaded in onCreateView and requested again after each close, so that a later finish can show
     * a fresh ad.
     */
    private InterstitialAd mInterstitialAd;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public Tela_simulado() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Tela_simulado.
     */
    public static Tela_simulado newInstance(String param1, String param2) {
        Tela_simulado fragment = new Tela_simulado();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is built with the empty constructor instead of newInstance, there are
        // no arguments and both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tela_simulado, container, false);
        // The inflater's context is kept in ctx. It is used later for dialogs, ads, dynamically
        // built buttons, preference access and asset reads.
        ctx = inflater.getContext();
        textTimer = view.findViewById(R.id.textViewTimer);
        btn_IniciarFinalizar = view.findViewById(R.id.buttonIniciarFinalizar);
        // The button starts in the "start" state. The performClick near the end of this method
        // moves it into the "finish" state by running btnIniciar.
        btn_IniciarFinalizar.setTag(TAG_INICIA);
        btn_IniciarFinalizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag decides the action. TAG_FINALIZA means an exam is running, so the tap
                // asks to finish. Any other tag starts a new exam.
                if (btn_IniciarFinalizar.getTag().equals(TAG_FINALIZA)) {
                    btnFinalizar(view);
                } else {
                    btnIniciar(view);
                }
            }
        });

        btn_AnteriorClick_Esq = view.findViewById(R.id.imageButtonAnt);
        btn_AnteriorClick_Esq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAnteriorClick(view);
            }
        });

        btn_ProxClick_Dir = view.findViewById(R.id.imageButtonProx);
        btn_ProxClick_Dir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnProxClick(view);
            }
        });
        // The arrows stay disabled until btnIniciar enables them, which happens a few lines below
        // through performClick.
        btn_ProxClick_Dir.setEnabled(false);
        btn_AnteriorClick_Esq.setEnabled(false);


        //AD MOB INICIO
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // When an interstitial is closed, a new one is requested right away, so the next call to
        // MostrarIntersticial has an ad ready to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        //AD MOB Fim

        txtInfo = view.findViewById(R.id.textView_Info);
        // Builds the numbered jump grid. Its buttons call CarregarPergunta, which reads
        // listaQuestoes; the start click on the next line fills that list.
        CarregarRespondidas(view);
        // Simulates a tap on the start button. The tag is still TAG_INICIA here, so btnIniciar
        // runs and an exam begins as soon as the view is created.
        btn_IniciarFinalizar.performClick();

        //sobrescrevendo o botão voltar
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                dialogSair();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);



        return view;
    }

    public void MostrarIntersticial() {
        // The ad is shown only if loading has completed. Otherwise finishing goes ahead without an
        // ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the activity navigation that btnIniciar hides, so leaving the fragment brings
        // it back even when the exam was not finished.
        MainActivity.Showhide_nav(true);
        mListener = null;
    }

    public void btnProxClick(View v) {
        // 29 is the last zero-based index of a 30-question exam, so at that position the tap does
        // nothing. Example: from index 28 the tap moves to 29 and shows question 30.
        if (iPosAtual < 29) {
            iPosAtual++;
            CarregarPergunta(iPosAtual);
        }
    }

    public void btnAnteriorClick(View v) {
        // At the first question the tap is ignored, which keeps the index from going negative.
        if (iPosAtual > 0) {
            iPosAtual--;
            CarregarPergunta(iPosAtual);
        }
    }

    /**
     * Counts the questions with no marked alternative. If any are unanswered, it asks for
     * confirmation; otherwise it grades right away. Example: 27 answered out of 30 opens a dialog
     * reporting 3.
     */
    public void btnFinalizar(View view) {
        int QtdNaoRespondidas = 0;
        for (Questao questao : listaQuestoes) {
            if (!questao.RespondeuQuestao()) {
                QtdNaoRespondidas++;
            }
        }
        if (QtdNaoRespondidas > 0) {
            dialogBoxQuestoesNaoRepondidas(QtdNaoRespondidas);
        } else {
            FinalizarProva();
        }
    }

    /**
     * Stops the exam, grades it and stores the result. Hiding textTimer matters beyond looks:
     * onTick cancels itself when the timer is invisible, and dialogSair uses that invisibility to
     * leave without asking.
     */
    public void FinalizarProva() {
        MostrarIntersticial();
        btn_IniciarFinalizar.setTag(TAG_INICIA);
        textTimer.setVisibility(View.INVISIBLE);
        cronometro.cancel();
        btn_IniciarFinalizar.setText("INICIAR");
        // Set before the reload at the end of this method, so that CarregarPergunta's call to
        // MarcarAlternativa already uses graded coloring.
        bFinalizou = true;

        // Unanswered questions count as wrong, because a question adds to the total only if it was
        // answered and answered correctly.
        int AcertosProva = 0;
        for (Questao questao : listaQuestoes) {
            if (questao.RespondeuQuestao()) {
                if (questao.AcertouQuestao()) {
                    AcertosProva++;
                }
            }
        }
        txtInfo.setVisibility(View.VISIBLE);
        // Passing needs at least 21 of 30 correct answers. A score of 21 passes and 20 fails.
        if (AcertosProva >= 21) {
            txtInfo.setText("Parabéns você acertou " + AcertosProva + " questões de 30, portanto foi aprovado no simulado! Continue estudando para se sair bem no teste");
            txtInfo.setTextColor(getResources().getColor(R.color.verdeEscuro));
        } else {
            txtInfo.setText("Infelizmente você acertou apenas " + AcertosProva + " questões de 30, portanto foi reprovado no simulado! Continue estudando!");
            txtInfo.setTextColor(getResources().getColor(R.color.vermelhoescuro));
        }

        HistoricoSimulado historicoSimulado = new HistoricoSimulado();
        historicoSimulado.setDataSimulado(Utilidades.getDataAtual());
        historicoSimulado.setQtdAcertos(AcertosProva);
        // Reads the stored history JSON, using "[]" when nothing is stored so the first result
        // starts a one-entry list. It then appends this attempt and writes the whole list back
        // under the same key.
        ArrayList<HistoricoSimulado> lstHistorico = (ArrayList<HistoricoSimulado>) JSON.JsonToListObject(Utilidades.GetPreference(Consts.key_Historico_Simulado,"[]",ctx),HistoricoSimulado.class);
        lstHistorico.add(historicoSimulado);

        Utilidades.SetPreferences(Consts.key_Historico_Simulado,JSON.ObjToJson(lstHistorico),ctx);

        // Returns to the first question so the user can review the graded answers from the start.
        iPosAtual = 0;
        CarregarPergunta(iPosAtual);
    }

    /**
     * Repaints the five alternative views from the current question's answer flags. Each branch
     * first resets every view to light gray and normal weight. The same TextViews are reused for
     * every question, so without the reset they would keep the previous question's colors.
     */
    public void MarcarAlternativa() {
        Questao MarcadaResposta = listaQuestoes.get(iPosAtual);
        // After grading, a chosen alternative turns red and the correct one turns green. The
        // correctness check runs second, so a right answer ends up green rather than red. A
        // question left blank shows only its correct alternative in green.
        if (bFinalizou) {
            try {

                textAlternativaA.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
                textAlternativaB.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
                textAlternativaC.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
                textAlternativaD.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
                textAlternativaE.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));

                textAlternativaA.setTypeface(null, Typeface.NORMAL);
                textAlternativaB.setTypeface(null, Typeface.NORMAL);
                textAlternativaC.setTypeface(null, Typeface.NORMAL);
                textAlternativaD.setTypeface(null, Typeface.NORMAL);
                textAlternativaE.setTypeface(null, Typeface.NORMAL);

                if (MarcadaResposta.isRespondeuA()) {
                    textAlternativaA.setBackgroundColor(getResources().getColor(R.color.vermelho));
                }
                if (MarcadaResposta.isAlternativaAisCorreta()) {
                    textAlternativaA.setBackgroundColor(getResources().getColor(R.color.verdeEscuro));
                }

                if (MarcadaResposta.isRespondeuB()) {
                    textAlternativaB.setBackgroundColor(getResources().getColor(R.color.vermelho));
                }
                if (MarcadaResposta.isAlternativaBisCorreta()) {
                    textAlternativaB.setBackgroundColor(getResources().getColor(R.color.verdeEscuro));
                }

                if (MarcadaResposta.isRespondeuC()) {
                    textAlternativaC.setBackgroundColor(getResources().getColor(R.color.vermelho));
                }
                if (MarcadaResposta.isAlternativaCisCorreta()) {
                    textAlternativaC.setBackgroundColor(getResources().getColor(R.color.verdeEscuro));
                }

                if (MarcadaResposta.isRespondeuD()) {
                    textAlternativaD.setBackgroundColor(getResources().getColor(R.color.vermelho));
                }
                if (MarcadaResposta.isAlternativaDisCorreta()) {
                    textAlternativaD.setBackgroundColor(getResources().getColor(R.color.verdeEscuro));
                }

                if (MarcadaResposta.isRespondeuE()) {
                    textAlternativaE.setBackgroundColor(getResources().getColor(R.color.vermelho));
                }
                if (MarcadaResposta.isAlternativaEisCorreta()) {
                    textAlternativaE.setBackgroundColor(getResources().getColor(R.color.verdeEscuro));
                }

            } catch (Exception ex) {

            }
        } else {

            textAlternativaA.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
            textAlternativaB.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
            textAlternativaC.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
            textAlternativaD.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));
            textAlternativaE.setBackgroundColor(getResources().getColor(R.color.cinzaClaro));

            textAlternativaA.setTypeface(null, Typeface.NORMAL);
            textAlternativaB.setTypeface(null, Typeface.NORMAL);
            textAlternativaC.setTypeface(null, Typeface.NORMAL);
            textAlternativaD.setTypeface(null, Typeface.NORMAL);
            textAlternativaE.setTypeface(null, Typeface.NORMAL);

            // During the exam, the selected alternative is shown in the primary color and in bold,
            // and nothing reveals whether it is correct.
            if (MarcadaResposta.isRespondeuA()) {
                textAlternativaA.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                textAlternativaA.setTypeface(null, Typeface.BOLD);
            }
            if (MarcadaResposta.isRespondeuB()) {
                textAlternativaB.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                textAlternativaB.setTypeface(null, Typeface.BOLD);
            }

            if (MarcadaResposta.isRespondeuC()) {
                textAlternativaC.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                textAlternativaC.setTypeface(null, Typeface.BOLD);
            }

            if (MarcadaResposta.isRespondeuD()) {
                textAlternativaD.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                textAlternativaD.setTypeface(null, Typeface.BOLD);
            }

            if (MarcadaResposta.isRespondeuE()) {
                textAlternativaE.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                textAlternativaE.setTypeface(null, Typeface.BOLD);
            }
        }


    }

    /**
     * Shows the question at iPosicao and makes it current; the arrows, the grid, start, restart
     * and finish all go through here. The index must be within listaQuestoes. Each call looks up
     * the widgets again and registers new listeners, so the textAlternativa fields point at the
     * current views before MarcarAlternativa uses them.
     */
    public void CarregarPergunta(int iPosicao) {
        // The index is stored first because the alternative listeners below read iPosAtual when
        // they are clicked, not when they are created.
        iPosAtual = iPosicao;
        Questao questao = listaQuestoes.get(iPosAtual);
        TextView txtQtdPergunta = view.findViewById(R.id.textViewQtdPergunda);
        TextView txtPergunta = view.findViewById(R.id.textViewPergunta);
        ImageView imgImagem = view.findViewById(R.id.imageViewIMG);
        textAlternativaA = view.findViewById(R.id.textViewRespostaA);
        textAlternativaB = view.findViewById(R.id.textViewRespostaB);
        textAlternativaC = view.findViewById(R.id.textViewRespostaC);
        textAlternativaD = view.findViewById(R.id.textViewRespostaD);
        textAlternativaE = view.findViewById(R.id.textViewRespostaE);
        // The image starts hidden so that a previous question's picture does not stay on screen
        // when this question has none.
        imgImagem.setVisibility(View.GONE);

        TextView txtNumeroPergunta = view.findViewById(R.id.textViewNumeroPergunta);
        TextView txtNumeroA = view.findViewById(R.id.textViewNumeroA);
        TextView txtNumeroB = view.findViewById(R.id.textViewNumeroB);
        TextView txtNumeroC = view.findViewById(R.id.textViewNumeroC);
        TextView txtNumeroD = view.findViewById(R.id.textViewNumeroD);
        TextView txtNumeroE = view.findViewById(R.id.textViewNumeroE);

        LinearLayout linearlayoutA = view.findViewById(R.id.linearlayoutA);
        LinearLayout linearlayoutB = view.findViewById(R.id.linearlayoutB);
        LinearLayout linearlayoutC = view.findViewById(R.id.linearlayoutC);
        LinearLayout linearlayoutD = view.findViewById(R.id.linearlayoutD);
        LinearLayout linearlayoutE = view.findViewById(R.id.linearlayoutE);

        txtNumeroPergunta.setText(String.valueOf(this.iPosAtual + 1));
        txtPergunta.setText(questao.getTextoQuestao());
        txtQtdPergunta.setText(String.valueOf(this.iPosAtual + 1) + " de 30");

        txtNumeroA.setText("A");
        txtNumeroB.setText("B");
        txtNumeroC.setText("C");
        txtNumeroD.setText("D");
        txtNumeroE.setText("E");

        // The image arrives as Base64 text. It is decoded to a bitmap, compressed to PNG in memory
        // and decoded again before display. Any failure along the way is swallowed, so the image
        // stays hidden.
        if (questao.isTemImagem()) {
            try {
                // An image string of length 0 or 1 is treated as no image.
                if (questao.getImagem().length() > 1) {
                    byte[] decodedByte = Base64.decode(questao.getImagem(), Base64.DEFAULT);
                    ByteArrayOutputStream  baos = new ByteArrayOutputStream();
                    Bitmap b = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
                    b.compress(Bitmap.CompressFormat.PNG, 50, baos);
                    imgImagem.setImageBitmap(BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length));
                    imgImagem.setVisibility(View.VISIBLE);
                }

            } catch (Exception ex) {

            }
        }

        textAlternativaA.setText(questao.getAlternativaA());
        textAlternativaB.setText(questao.getAlternativaB());
        textAlternativaC.setText(questao.getAlternativaC());
        textAlternativaD.setText(questao.getAlternativaD());
        textAlternativaE.setText(questao.getAlternativaE());

        // Each row listener sets its own flag and clears the other four, so at most one
        // alternative per question is marked. It then repaints through MarcarAlternativa, which
        // shows either selection or grading depending on bFinalizou.
        linearlayoutA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listaQuestoes.get(iPosAtual).setRespondeuA(true);
                listaQuestoes.get(iPosAtual).setRespondeuB(false);
                listaQuestoes.get(iPosAtual).setRespondeuC(false);
                listaQuestoes.get(iPosAtual).setRespondeuD(false);
                listaQuestoes.get(iPosAtual).setRespondeuE(false);
                MarcarAlternativa();
            }
        });

        linearlayoutB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listaQuestoes.get(iPosAtual).setRespondeuA(false);
                listaQuestoes.get(iPosAtual).setRespondeuB(true);
                listaQuestoes.get(iPosAtual).setRespondeuC(false);
                listaQuestoes.get(iPosAtual).setRespondeuD(false);
                listaQuestoes.get(iPosAtual).setRespondeuE(false);
                MarcarAlternativa();
            }
        });

        linearlayoutC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listaQuestoes.get(iPosAtual).setRespondeuA(false);
                listaQuestoes.get(iPosAtual).setRespondeuB(false);
                listaQuestoes.get(iPosAtual).setRespondeuC(true);
                listaQuestoes.get(iPosAtual).setRespondeuD(false);
                listaQuestoes.get(iPosAtual).setRespondeuE(false);
                MarcarAlternativa();
            }
        });
        linearlayoutD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listaQuestoes.get(iPosAtual).setRespondeuA(false);
                listaQuestoes.get(iPosAtual).setRespondeuB(false);
                listaQuestoes.get(iPosAtual).setRespondeuC(false);
                listaQuestoes.get(iPosAtual).setRespondeuD(true);
                listaQuestoes.get(iPosAtual).setRespondeuE(false);
                MarcarAlternativa();
            }
        });
        linearlayoutE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listaQuestoes.get(iPosAtual).setRespondeuA(false);
                listaQuestoes.get(iPosAtual).setRespondeuB(false);
                listaQuestoes.get(iPosAtual).setRespondeuC(false);
                listaQuestoes.get(iPosAtual).setRespondeuD(false);
                listaQuestoes.get(iPosAtual).setRespondeuE(true);
                MarcarAlternativa();
            }
        });

        textAlternativaA.setTag("A");
        textAlternativaB.setTag("B");
        textAlternativaC.setTag("C");
        textAlternativaD.setTag("D");
        textAlternativaE.setTag("E");

        // With a single argument, setTextSize uses scaled pixels, so the size of 20 follows the
        // user's font-scale setting.
        txtPergunta.setTextSize(20);
        textAlternativaA.setTextSize(20);
        textAlternativaB.setTextSize(20);
        textAlternativaC.setTextSize(20);
        textAlternativaD.setTextSize(20);
        textAlternativaE.setTextSize(20);
        MarcarAlternativa();
    }

    /**
     * On SIM it loads a new random question set and returns to the first question. It does not
     * touch the timer, the start/finish button or the navigation state.
     */
    public void dialogBoxReiniciar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage("Parece que você não finalizou essa prova, deseja realmente iniciar uma nova prova?");
        builder.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iPosAtual = 0;
                bFinalizou = false;
                listaQuestoes = BuscarListaPerguntas();
                CarregarPergunta(iPosAtual);
            }
        });

        builder.setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void dialogSair() {
        // An invisible timer means no exam is running, either because it was finished or because
        // it was never shown, so the user leaves directly. Otherwise the user is asked to confirm,
        // and the timer is cancelled before leaving.
        if (textTimer.getVisibility()==View.INVISIBLE){
            MainActivity.Showhide_nav(true);
            MainActivity.openFragment(MainActivity.simuladoFragment);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setMessage("Deseja realmente sair desse simulado sem finalizar ?");
            builder.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cronometro.cancel();
                    MainActivity.Showhide_nav(true);
                    MainActivity.openFragment(MainActivity.simuladoFragment);
                }
            });

            builder.setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Only SIM grades the exam. NÃO just closes the dialog and leaves the exam and timer running.
     */
    public void dialogBoxQuestoesNaoRepondidas(int QuantidadeQuestoesSemResposta) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage("Existem " + QuantidadeQuestoesSemResposta + " questões sem responder, deseja finalizar assim mesmo ?");
        builder.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FinalizarProva();
            }
        });

        builder.setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void btnAjuda(View view) {
    }

    public void btnIniciar(View view) {
        textTimer.setVisibility(View.VISIBLE);
        // 40 minutes in milliseconds: 1000 × 60 × 40 = 2,400,000, with a tick every 1000 ms.
        cronometro = new CountDownTimer(1000*60*40, 1000) {
            public void onTick(long millisUntilFinished) {
                // FinalizarProva() and leaving through dialogSair() cancel the timer; it also
                // stops itself here if textTimer is hidden. onFinish only changes the label and
                // does not finish the exam.
                if (textTimer.getVisibility()==View.INVISIBLE){
                    this.cancel();
                }
                // Example: 125,000 ms remaining becomes 125 seconds, which calculateTime turns
                // into the label text.
                long segundosRestantes = millisUntilFinished / 1000;
                textTimer.setText(Utilidades.calculateTime(segundosRestantes));
            }

            public void onFinish() {
                textTimer.setText("Tempo esgotado!");
            }
        };
        cronometro.start();


        // Hides the activity navigation while the exam runs. onDetach and both exits in dialogSair
        // show it again.
        MainActivity.Showhide_nav(false);
        btn_IniciarFinalizar.setTag(TAG_FINALIZA);
        btn_IniciarFinalizar.setText("FINALIZAR");
        btn_ProxClick_Dir.setEnabled(true);
        btn_AnteriorClick_Esq.setEnabled(true);
        iPosAtual = 0;
        bFinalizou = false;
        txtInfo.setVisibility(View.GONE);
        // Each start loads a fresh random set, so a previous exam's answers are discarded.
        listaQuestoes = BuscarListaPerguntas();
        CarregarPergunta(iPosAtual);
    }

    /**
     * Builds 6 rows of 5 buttons numbered 1 to 30; the inner loop runs 1 to 5 because of the
     * strict < 6. Each button's tag holds its 1-based number, and subtracting 1 gives the index,
     * so button 12 opens index 11.
     */
    public void CarregarRespondidas(View view) {
        LinearLayout listLayoutRespondidas = view.findViewById(R.id.tela_pergunta_linearlayout_respondidas);
        // Clearing first stops repeated calls from stacking additional grids.
        listLayoutRespondidas.removeAllViews();
        int contador = 0;
        for (int iQuantidadeLinhaLayout = 1; iQuantidadeLinhaLayout <= 6; iQuantidadeLinhaLayout++) {
            LinearLayout linhaLayout = new LinearLayout(ctx);
            linhaLayout.setOrientation(LinearLayout.HORIZONTAL);
            linhaLayout.setGravity(Gravity.CENTER);
            for (int iQuantidadeBotoesPorLinha = 1; iQuantidadeBotoesPorLinha < 6; iQuantidadeBotoesPorLinha++) {
                contador++;
                Button btnQuestao = new Button(ctx);
                btnQuestao.setTag(contador);
                btnQuestao.setText(String.valueOf(contador));
                btnQuestao.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Each pass of the loop declares its own btnQuestao, and the anonymous
                        // listener captures that effectively final local, so every button reads
                        // its own tag.
                        CarregarPergunta(Integer.valueOf(btnQuestao.getTag().toString()) - 1);
                    }
                });
                linhaLayout.addView(btnQuestao);
            }
            linhaLayout.requestLayout();
            listLayoutRespondidas.addView(linhaLayout);

        }
        listLayoutRespondidas.requestLayout();
    }

    /**
     * An inner class, so its listeners can call the fragment's CarregarPergunta and use ctx.
     * showDialog lays out 6 rows of 3 buttons, numbered 1 to 18, inside a ScrollView in a dialog
     * that cannot be cancelled. The grid buttons jump to a question the same way
     * CarregarRespondidas does.
     */
    public class ViewDialog {
        public void showDialog(Context context, String msg) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A non-cancellable dialog ignores back presses and outside touches; the btn_dialog
            // listener below dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog);

            ScrollView subScrolView = new ScrollView(ctx);
            LinearLayout linhaLayout = new LinearLayout(ctx);
            linhaLayout.setOrientation(LinearLayout.VERTICAL);
            linhaLayout.setGravity(Gravity.CENTER);

            LinearLayout listLayoutRespondidas = dialog.findViewById(R.id.tela_pergunta_linearlayout_respondidas);
            listLayoutRespondidas.removeAllViews();
            int contador = 0;
            for (int iQuantidadeLinhaLayout = 1; iQuantidadeLinhaLayout <= 6; iQuantidadeLinhaLayout++) {
                LinearLayout linhaLayout2 = new LinearLayout(ctx);
                linhaLayout2.setOrientation(LinearLayout.HORIZONTAL);
                linhaLayout2.setGravity(Gravity.CENTER);
                for (int iQuantidadeBotoesPorLinha = 1; iQuantidadeBotoesPorLinha <= 3; iQuantidadeBotoesPorLinha++) {
                    contador++;
                    Button btnQuestao = new Button(ctx);
                    btnQuestao.setTag(contador);
                    btnQuestao.setText(String.valueOf(contador));
                    btnQuestao.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            CarregarPergunta(Integer.valueOf(btnQuestao.getTag().toString()) - 1);
                        }
                    });
                    linhaLayout2.addView(btnQuestao);
                }
                linhaLayout2.requestLayout();
                linhaLayout.addView(linhaLayout2);
            }
            subScrolView.addView(linhaLayout);
            listLayoutRespondidas.addView(subScrolView);

            listLayoutRespondidas.requestLayout();


            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    /**
     * Picks one of three bundled files, JSON0.txt to JSON2.txt, because nextInt(3) returns 0, 1 or
     * 2. If the asset cannot be read, the stack trace is printed and null is returned.
     */
    public ArrayList<Questao> BuscarListaPerguntas() {
        ArrayList<Questao> questoes = null;
        try {
            Random rand = new Random();
            int aleatorioJSON = 0 + rand.nextInt(3);
            String result = AssetJSONFile("json/JSON" + aleatorioJSON + ".txt", ctx);
            questoes = (ArrayList<Questao>) JSON.JsonToListObject(result, Questao.class);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return questoes;
    }


    /**
     * Reads the whole asset into one buffer sized by available() and builds the string with the
     * platform default charset. The caller must handle the IOException thrown when the file cannot
     * be opened.
     */
    public static String AssetJSONFile(String filename, Context context) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream file = manager.open(filename);
        byte[] formArray = new byte[file.available()];
        file.read(formArray);
        file.close();
        return new String(formArray);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteaction(Uri uri);
    }
}

package selverio.utilities.impl.versaomentor.listener;

/**
 * Told the progress of a version check: each stage, and each class within it.
 */
public interface ListenerValidacaoVersao {

    void etapaValidacaoMentor(int atual, int total, String descricao);

    void itemValidacaoMentor(int atual, int total, String descricao);
}

/*
 * Logs stage progress at info level and per-item progress at debug level, so items appear only
 * when debug is enabled for this class's logger.
 */
package selverio.utilities.impl.versaomentor.listener;

import org.apache.log4j.Logger;

/**
 * Writes the progress of a version check to the log.
 */
public class ListenerValidacaoVersaoLog implements ListenerValidacaoVersao {

    private static final Logger logger = Logger.getLogger(ListenerValidacaoVersaoLog.class);

    @Override
    public void etapaValidacaoMentor(int atual, int total, String descricao) {
        logger.info("Etapa " + atual + "/" + total + ": " + descricao);
    }

    @Override
    public void itemValidacaoMentor(int atual, int total, String descricao) {
        logger.debug(atual + "/" + total + ": " + descricao);
    }
}

package com.touchcomp.basementor.constants;

/**
 * Identifiers of the eSocial event types (TipoEventoEsocial rows of fixed key), the environments
 * and return statuses of the events, and codes of the eSocial tables.
 */
public interface ConstantsESocial {

    Long REGISTRO_1200 = 26L;
    Long REGISTRO_1210 = 27L;
    Long REGISTRO_1250 = 28L;
    Long REGISTRO_1280 = 29L;
    Long REGISTRO_1295 = 30L;
    Long REGISTRO_1298 = 31L;
    Long REGISTRO_1299 = 32L;
    Long REGISTRO_2190 = 15L;
    Long REGISTRO_2200 = 13L;
    Long REGISTRO_2205 = 16L;
    Long REGISTRO_2206 = 19L;
    Long REGISTRO_2230 = 17L;
    Long REGISTRO_2250 = 23L;
    Long REGISTRO_2260 = 25L;
    Long REGISTRO_2298 = 24L;
    Long REGISTRO_2299 = 18L;
    Long REGISTRO_2300 = 14L;
    Long REGISTRO_2306 = 20L;
    Long REGISTRO_2399 = 21L;

    /**
     * tipoRet that rectifies the leave's departure (any other rectifies its return).
     */
    Long RETIFICAR_AFASTAMENTO_SAIDA = 0L;

    /**
     * Environments of a pre-event (eventoProdRestritaProducao).
     */
    Short EVENTO_PRODUCAO = 1;
    Short EVENTO_PRODUCAO_TESTE = 2;

    /**
     * Statuses of an event accepted by eSocial.
     */
    Short STATUS_SUCESSO = 201;
    Short STATUS_SUCESSO_ADVERTENCIA = 202;

    /**
     * Code of the event of the net vacation pay.
     */
    Long LIQUIDO_FERIAS = 900L;

    /**
     * Nature of the rubric (table 3) of the alimony paid.
     */
    String CODIGO_PENSAO_ALIMENTICIA = "9213";

    /**
     * Nature of the rubric (table 3) of the pay for services.
     */
    String CODIGO_PRESTACAO_SERVICO = "3501";
}

/*
 * Sends a tax allocation's pre-events to the shared helper's exclusion, along with the user, tipo,
 * start and end dates, and company.
 */
package selverio.service.impl.esocial.tabelasiniciais;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.Date;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * Exclusion (S-1020) of a tax allocation.
 */
public class UtilityExclusaoS1020 {

    public void gerarEventoExclusaoEsocial(EsocCadastroLotacaoTributaria vo, Usuario usuario, Short tipo, Date dataInicio, Date dataFinal, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        // The allocation's list is handed over whole, so which of its entries the exclusion
        // affects is decided by the helper's arguments.
        UtilityPreEventoEsocial.gerarExclusao(vo.getPreEventosEsocial(), usuario, tipo, dataInicio, dataFinal, empresa);
    }
}

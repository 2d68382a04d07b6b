/*
 * Decides whether a user may release a purchase order, returning true on success and throwing
 * ExceptionService with a message otherwise. The species path sums item totals per species, loads
 * the user's release configuration, and requires every species in the order to have a configured
 * limit no lower than its sum. The classification path loads the user's configuration and requires
 * the order total to fall inside the minimum–maximum range of at least one entry for that user and
 * the order's classification. Neither path returns false.
 */
package selverio.service.impl.liberacaoordemcompra;

import com.touchcomp.basementor.model.vo.ConfiguracaoLiberacaoOrdemCompra;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.EspecieLiberacaoOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemConfLibOrdemCompraClassificacao;
import com.touchcomp.basementor.model.vo.ItemConfLibOrdemCompraUsuario;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;

public class UtilVerificarLiberacaoOrdemCompraPorEspecie {

    public Boolean verificaLiberacaoOrdemCompraPorEspecie(OrdemCompra vo, Usuario usuario) throws ExceptionService {
        HashMap hash = agruparValoresPorEspecie(vo);
        ConfiguracaoLiberacaoOrdemCompra config = findConfiguracaoLiberacaoOrdemCompraPorEspecie(usuario);
        return processarValoresPorEspecie(hash, config, usuario);
    }

    private ConfiguracaoLiberacaoOrdemCompra findConfiguracaoLiberacaoOrdemCompraPorEspecie(Usuario usuario) throws ExceptionService {
        ConfiguracaoLiberacaoOrdemCompra config = CoreDAOFactory.getInstance().getDAOConfiguracaoLiberacaoOrdemCompra().findConfLiberacaoOrdemCompraPorUsuario(usuario);
        if (config == null) {
            throw new ExceptionService("Nenhuma Configuração de Liberação de Ordem de Compra encontrado para o usuário: " + usuario.toString());
        }
        return config;

    }

    /**
     * For example, two items of one species at 100.0 and 50.0 give that species 150.0; because the
     * species is the map key, grouping relies on Especie equality and hashCode.
     */
    private HashMap agruparValoresPorEspecie(OrdemCompra vo) {
        HashMap hash = new HashMap();

        for (Object o : vo.getItemOrdemCompra()) {
            ItemOrdemCompra item = (ItemOrdemCompra) o;
            Especie especie = item.getProduto().getEspecie();

            if (hash.containsKey(especie)) {
                Double valorAnterior = (Double) hash.get(especie);
                hash.put(especie, item.getItemOrdemCompraLF().getValorTotal() + valorAnterior);
            } else {
                hash.put(especie, item.getItemOrdemCompraLF().getValorTotal());
            }

        }

        return hash;
    }

    private Boolean processarValoresPorEspecie(HashMap hash, ConfiguracaoLiberacaoOrdemCompra config, Usuario usuario) throws ExceptionService {
        Set set = hash.keySet();
        Iterator it = set.iterator();

        while (it.hasNext()) {
            Object o = it.next();
            Especie e = (Especie) o;
            Double valor = (Double) hash.get(e);

            boolean achou = false;
            // Every configuration entry for the species is checked, so if two entries match,
            // exceeding either one throws even when the other would allow the value.
            for (Object configLib : config.getEspecieLiberacaoOrdemCompra()) {
                EspecieLiberacaoOrdemCompra el = (EspecieLiberacaoOrdemCompra) configLib;

                if (e.equals(el.getEspecie())) {
                    // The limit is inclusive: a sum of 150.0 passes against a limit of 150.0 but
                    // throws against 120.0.
                    if (valor > el.getValor()) {
                        throw new ExceptionService("O valor de itens da Ordem de Compra: " + valor + " com a espécie " + e.getNome() + " ultrapassa o valor definido que é:" + el.getValor());
                    } else {
                        achou = true;
                    }
                }

            }
            // A species that appears in the order but not in the configuration blocks release even
            // when every other species is within its limit.
            if (achou == false) {
                throw new ExceptionService("Nenhuma Configuração de Liberação de Ordem de Compra encontrado com  o usuário: " + usuario.toString() + " e espécie: " + e.getNome());
            }

        }
        return true;
    }

    public Boolean verificaLiberacaoOrdemCompraPorClassificacao(OrdemCompra vo, Usuario usuario) throws ExceptionService {
        if (vo.getClassificacaoOC() == null) {
            throw new ExceptionService("A Ordem de Compra selecionada não possui Classificação!");
        }
        ConfiguracaoLiberacaoOrdemCompra config = CoreDAOFactory.getInstance().getDAOConfiguracaoLiberacaoOrdemCompra().findConfLiberacaoOrdemCompraPorUsuarioAndClassificacao(usuario);
        if (config == null) {
            throw new ExceptionService("Nenhuma Configuração de Liberação de Ordem de Compra encontrado para o usuário: " + usuario.toString());
        }
        boolean achou = false;
        StringBuilder msg = new StringBuilder();

        // Only entries for this user and the order's classification count; one in-range match is
        // enough even if other matching entries are out of range, and their accumulated messages
        // are then discarded.
        for (Object o : config.getItemConfUsuario()) {
            ItemConfLibOrdemCompraUsuario it = (ItemConfLibOrdemCompraUsuario) o;

            if (it.getUsuario().equals(usuario)) {
                for (Object o2 : it.getItemClassificacao()) {
                    ItemConfLibOrdemCompraClassificacao itClas = (ItemConfLibOrdemCompraClassificacao) o2;

                    if (itClas.getClassificacaoOC().equals(vo.getClassificacaoOC())) {

                        // fora da faixa permitida para a classificacao
                        if (vo.getValorTotal() < itClas.getValorMinimo() || vo.getValorTotal() > itClas.getValorMaximo()) {
                            // The range is inclusive at both ends: with 100.0 to 500.0, totals of
                            // 100.0 and 500.0 pass, a total of 600.0 makes the message cite the
                            // maximum, and a total of 50.0 makes it cite the minimum.
                            msg.append("O valor total da Ordem Compra:" + vo.getValorTotal().toString() + " ultrapassa o valor definido na Configuração de Liberação de Ordem Compra " + vo.getClassificacaoOC().toString().toUpperCase() + " para a classificação " + vo.getClassificacaoOC().toString().toUpperCase() + " que é: " + (vo.getValorTotal() > itClas.getValorMaximo() ? itClas.getValorMaximo() : itClas.getValorMinimo()).toString() + " !\n");
                        } else {
                            achou = true;
                        }

                    }
                }
            }
        }
        // If no entry matched the user and classification at all, msg is still empty and the
        // exception carries an empty message.
        if (achou == false) {
            throw new ExceptionService(msg.toString());
        }

        return true;
    }
}

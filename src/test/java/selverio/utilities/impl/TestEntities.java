package selverio.utilities.impl;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreGenericDAO;
import selverio.service.CoreService;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Saves records for the tests, keeping the objects built in memory (with the saved identifier) so
 * that their references stay readable after the transaction.
 */
public class TestEntities {

    public static <T> T save(T vo) throws Exception {
        Object saved = CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
        PropertyUtils.setProperty(vo, "identificador", PropertyUtils.getProperty(saved, "identificador"));
        return vo;
    }

    /**
     * A person with its complement (the CPF/CNPJ given) and an address in a city of a state.
     */
    public static Pessoa pessoa(String nome, String cnpj) throws Exception {
        UnidadeFederativa uf = new UnidadeFederativa();
        uf.setSigla("SC");
        Cidade cidade = new Cidade();
        cidade.setDescricao("Blumenau");
        cidade.setCodIbge("02404");
        cidade.setCodIbgeCompleto("4202404");
        cidade.setUf(save(uf));
        Endereco end = new Endereco();
        end.setLogradouro("Rua XV");
        end.setNumero("10");
        end.setCep("89010000");
        end.setCidade(save(cidade));
        Complemento comp = new Complemento();
        comp.setCnpj(cnpj);
        Pessoa p = new Pessoa();
        p.setNome(nome);
        p.setAtivo((short) 1);
        p.setEndereco(save(end));
        p.setComplemento(save(comp));
        return save(p);
    }
}

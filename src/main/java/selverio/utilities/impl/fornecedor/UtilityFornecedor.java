/*
 * Builds a new UnidadeFatFornecedor from a Pessoa, copying the name as description, the state
 * registration, and a new Endereco filled field by field from the person's address, so the unit
 * never shares the person's Endereco object.
 */
package selverio.utilities.impl.fornecedor;

import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import selverio.utilities.CoreUtility;

public class UtilityFornecedor extends CoreUtility {

	public UnidadeFatFornecedor criarUnidadeFatPadrao(Pessoa pessoa) {
		UnidadeFatFornecedor vo = new UnidadeFatFornecedor();

		Endereco end = new Endereco();
		// Throws NullPointerException if the Pessoa has no Endereco, and likewise later if it has
		// no complemento.
		end.setBairro(pessoa.getEndereco().getBairro());
		end.setCep(pessoa.getEndereco().getCep());
		end.setCidade(pessoa.getEndereco().getCidade());
		end.setComplemento(pessoa.getEndereco().getComplemento());
		end.setLogradouro(pessoa.getEndereco().getLogradouro());
		end.setNumero(pessoa.getEndereco().getNumero());

		vo.setDescricao(pessoa.getNome());
		vo.setInscricaoEstadual(pessoa.getComplemento().getInscEst());
		vo.setEndereco(end);

		return vo;
	}

}

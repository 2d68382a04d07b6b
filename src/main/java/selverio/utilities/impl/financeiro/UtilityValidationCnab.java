/*
 * Validates a person's address and document number. Each method returns a message naming the
 * person and the first missing field, or null when all checks pass.
 */
package selverio.utilities.impl.financeiro;

import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;

public class UtilityValidationCnab {

    /**
     * Fields are checked in a fixed order: street, number, district, CEP, city, then the city's
     * UF, so only the first gap is reported. Text fields fail on null or empty, but a string of
     * only spaces passes.
     */
    public static String isValidAddress(Endereco enderecoCliente, Pessoa pessoa){
        if ((enderecoCliente.getLogradouro() == null) || (enderecoCliente.getLogradouro().isEmpty())) {
            return "Pessoa: " + pessoa.getIdentificador() + " - " + pessoa.getNome() + " está sem o Logradouro no Endereço/End. Cobrança. Favor informar!";
        }else if ((enderecoCliente.getNumero() == null) || (enderecoCliente.getNumero().isEmpty())) {
            return "Pessoa: " + pessoa.getIdentificador() + " - " + pessoa.getNome() + " está sem o Número no Endereço/End. Cobrança. Favor informar!";
        }else if ((enderecoCliente.getBairro() == null) || (enderecoCliente.getBairro().isEmpty())) {
            return "Pessoa: " + pessoa.getIdentificador() + " - " + pessoa.getNome() + " está sem o Bairro no Endereço/End. Cobrança. Favor informar!";
        }else if ((enderecoCliente.getCep() == null) || (enderecoCliente.getCep().isEmpty())) {
            return "Pessoa: " + pessoa.getIdentificador() + " - " + pessoa.getNome() + " está sem o CEP no Endereço/End. Cobrança. Favor informar!";
        } else if (enderecoCliente.getCidade() == null) {
            return "Pessoa: " + pessoa.getIdentificador() + " - " + pessoa.getNome() + " está sem a Cidade no Endereço/End. Cobrança. Favor informar!";
        } else if (enderecoCliente.getCidade().getUf() == null) {
            return "Pessoa: " + pessoa.getIdentificador() + " - " + pessoa.getNome() + " está sem a UF no Endereço/End. Cobrança. Favor informar!";
        }else{
            return null;
        }
    }
    
    /**
     * Checks only the complement's CNPJ field, with the same null-or-empty rule. The identifier
     * and the person's upper-cased toString are joined with no separator.
     */
    public static String isValidDadosBasicoPessoa(Pessoa pessoa){
        if ((pessoa.getComplemento().getCnpj() == null || (pessoa.getComplemento().getCnpj().isEmpty()))) {
            return "A pessoa " + pessoa.getIdentificador().toString() + pessoa.toString().toUpperCase() + " esta sem CPF/CNPJ!";
        }
        return null;
    }
    
}

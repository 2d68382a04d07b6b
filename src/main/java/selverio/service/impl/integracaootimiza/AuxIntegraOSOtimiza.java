/*
 * Turns an XML service-order element into a saved OSOtimiza, together with its tomador, vehicle
 * owner and vehicle. integraOSOtimiza reads the order header, resolves the company by CNPJ, and
 * returns an existing order with the same number and issue date untouched. Otherwise it builds a
 * new order by calling setTomador, setProprietario and setDataVeiculo in that order, then saves
 * it. Before creating new records, people are matched by the cnpj stored on their Complemento and
 * vehicles by plate. Lookups run through Hibernate Criteria on the current CoreBdUtil session with
 * a limit of one row.
 */
package selverio.service.impl.integracaootimiza;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.OSOtimiza;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.Veiculo;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.tools.DateUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.jdom2.Element;

class AuxIntegraOSOtimiza {

    /**
     * Expects child elements nrOS, cnpjEmpresa, dataEmissao and observacao, plus optional
     * tomadorPrestador and a veiculo element. The veiculo element is dereferenced without a check.
     */
    public OSOtimiza integraOSOtimiza(final Element ordem) throws ExceptionService, ExceptionDatabase {
        String nrOS = ordem.getChildText("nrOS");
        String cnpjEmpresa = ordem.getChildText("cnpjEmpresa");
        String dataEmissao = ordem.getChildText("dataEmissao");
        String observacao = ordem.getChildText("observacao");

        Date dataEm = DateUtil.strToDate(dataEmissao);
        Empresa emp = getEmpresa(cnpjEmpresa);
        // Order number plus issue date is the duplicate key. A repeated message returns the stored
        // order as it is, so changed data in the XML is not applied to it.
        OSOtimiza os = findOSOtimiza(nrOS, dataEm);
        if (os != null) {
            return os;
        }
        os = new OSOtimiza();
        os.setEmpresa(emp);
        os.setNumeroOS(nrOS);
        os.setObservacao(observacao);
        os.setDataEmissao(dataEm);
        // os is new here, so os.getTomador() and os.getProprietario() are what a fresh OSOtimiza
        // holds. setTomador must run first because setProprietario receives the tomador to reuse
        // it when the documents match.
        os.setTomador(setTomador(os.getTomador(), ordem, emp));
        os.setProprietario(setProprietario(os.getTomador(), os.getProprietario(), ordem, emp));
        Veiculo veic = os.getVeiculo();
        os.setVeiculo(setDataVeiculo(veic, ordem, emp));
        // The saved instance returned by the DAO replaces the local one, so callers get whatever
        // saveOrUpdate hands back.
        os = (OSOtimiza) CoreDAOFactory.getInstance().getDAOOSOtimiza().saveOrUpdate(os);
        return os;
    }

    /**
     * Returns whatever the DAO finds for the CNPJ text as given; no formatting is applied before
     * the lookup.
     */
    private Empresa getEmpresa(String cnpjEmpresa) {
        return (Empresa) CoreDAOFactory.getInstance().getDAOEmpresa().findEmpresaPorCnpj(cnpjEmpresa);
    }

    /**
     * Returns null when tomadorPrestador is absent. Otherwise it fills or creates a Pessoa and
     * always attaches a Complemento and an Endereco to it. Text fields are copied unconditionally,
     * so a missing child element (null from getChildText) overwrites the stored value with null.
     */
    private Pessoa setTomador(Pessoa tomador, Element ordem, Empresa emp) throws ExceptionService {
        Element tomEm = ordem.getChild("tomadorPrestador");
        if (tomEm == null) {
            return null;
        }
        String nome = tomEm.getChildText("nome");
        String nomeFantasia = tomEm.getChildText("nomeFantasia");
        String telefone = tomEm.getChildText("telefone");
        String celular = tomEm.getChildText("celular");
        String fax = tomEm.getChildText("fax");
        String cnpjCPF = tomEm.getChildText("cnpjCPF");
        String inscEstadual = tomEm.getChildText("inscEstadual");
        String rg = tomEm.getChildText("rg");
        String orgaoExpedidorRG = tomEm.getChildText("orgaoExpedidorRG");
        String ufEmissaoRG = tomEm.getChildText("ufEmissaoRG");
        String dataEmissaoRG = tomEm.getChildText("dataEmissaoRG");
        String passaporte = tomEm.getChildText("passaporte");
        String email = tomEm.getChildText("email");

        // The tomador argument is checked first, then a Pessoa whose Complemento has the same cnpj
        // is looked up, and only if both are null is a new Pessoa created with today as start and
        // registration date.
        if (tomador == null) {
            tomador = findPessoaPorCNPJ(cnpjCPF);
        }

        if (tomador == null) {
            tomador = new Pessoa();
            tomador.setDataInicioRelacionamento(new Date());
            tomador.setDataCadastro(new Date());
        }

        Complemento comp = tomador.getComplemento();

        if (comp == null) {
            comp = new Complemento();
        }

        tomador.setNome(nome);
        tomador.setNomeFantasia(nomeFantasia);
        comp.setFone1(telefone);
        comp.setCel1(celular);
        comp.setFax1(fax);
        comp.setCnpj(cnpjCPF);
        comp.setTipoPessoa(getPessoaFisicaJuridica(cnpjCPF));
        comp.setInscEst(inscEstadual);
        comp.setRg(rg);
        comp.setOrgaoEmissor(orgaoExpedidorRG);
        if ((ufEmissaoRG != null) && (ufEmissaoRG.length() > 0)) {
            comp.setUfEmissaoRG(getUFBySigra(ufEmissaoRG));
        }
        if ((dataEmissaoRG != null) && (dataEmissaoRG.length() > 0)) {
            comp.setDataEmissaoRG(DateUtil.strToDate(dataEmissaoRG));
        }
        comp.setPassaporte(passaporte);
        comp.setEmailPrincipal(email);
        boolean achou = false;
        for (EmailPessoa em : comp.getEmails()) {
            if (   (em.getEmail() != null)
                    && (email != null)
                    && (em.getEmail().equals(email))) {
                achou = true;
            }
        }
        if (!achou && (email != null)) {
            EmailPessoa em = new EmailPessoa();
            em.setAtivo((short) 1);
            em.setDescricao(email);
            em.setEmail(email);
            em.setComplemento(comp);
            comp.getEmails().add(em);
        }

        tomador.setComplemento(comp);

        Endereco end = tomador.getEndereco();
        if (end == null) {
            end = new Endereco();
        }
        // The endereco child is read without a null check, so a tomadorPrestador without an
        // endereco element fails here.
        Element endereco = tomEm.getChild("endereco");

        String logradouro = endereco.getChildText("logradouro");
        String numero = endereco.getChildText("numero");
        String bairro = endereco.getChildText("bairro");
        String complemento = endereco.getChildText("complemento");
        String cep = endereco.getChildText("cep");
        // The city name and its UF are read but not stored; the city is taken only from the IBGE
        // code below.
        endereco.getChildText("cidade");
        endereco.getChildText("ufCidade");
        String codIBGECidade = endereco.getChildText("codIBGECidade");

        end.setLogradouro(logradouro);
        end.setNumero(numero);
        end.setComplemento(complemento);
        end.setBairro(bairro);
        end.setCep(cep);
        // The Cidade comes from the DAO lookup by municipality code, so a code with no match
        // leaves the address without a city.
        end.setCidade(getCidade(codIBGECidade, cep));
        tomador.setEndereco(end);
        return tomador;
    }

    private Cidade getCidade(String codIBGECidade, String cep) throws ExceptionService {
        CoreRequestContext cq = new CoreRequestContext();
        cq.setAttribute("cep", cep);
        return CoreDAOFactory.getInstance().getDAOCidade().findCidadeCodMunicipio(codIBGECidade);
    }

    /**
     * The limit of one row lets uniqueResult return the first match even if several UFs share the
     * sigla, instead of throwing.
     */
    private UnidadeFederativa getUFBySigra(String ufEmissaoRG) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(UnidadeFederativa.class);
        c.add(Restrictions.eq("sigla", ufEmissaoRG));
        c.setMaxResults(1);
        return (UnidadeFederativa) c.uniqueResult();
    }

    /**
     * Joins through the complemento alias and compares the cnpj text exactly, so a formatted and
     * an unformatted document do not match.
     */
    private Pessoa findPessoaPorCNPJ(String cnpjCPF) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(Pessoa.class);
        c.createAlias("complemento", "c");
        c.add(Restrictions.eq("c.cnpj", cnpjCPF));
        c.setMaxResults(1);
        return (Pessoa) c.uniqueResult();
    }

    /**
     * The veiculo element must be present. String fields are always copied, while numeric fields
     * are parsed only when non-empty.
     */
    private Veiculo setDataVeiculo(Veiculo veic, Element ordem, Empresa emp) {
        Element veiEle = ordem.getChild("veiculo");
        String placa = veiEle.getChildText("placa");
        String renavam = veiEle.getChildText("renavam");
        String numeroDocumento = veiEle.getChildText("numeroDocumento");
        String especieTipo = veiEle.getChildText("especieTipo");
        String combustivel = veiEle.getChildText("combustivel");
        String marcaModelo = veiEle.getChildText("marcaModelo");
        String anoFabricacao = veiEle.getChildText("anoFabricacao");
        String anoModelo = veiEle.getChildText("anoModelo");
        String capPotCil = veiEle.getChildText("capPotCil");
        String categoria = veiEle.getChildText("categoria");
        String corPredominante = veiEle.getChildText("corPredominante");
        String numeroEixos = veiEle.getChildText("numeroEixos");
        String chassi = veiEle.getChildText("chassi");
        String capVolumetricaTransportada = veiEle.getChildText("capVolumetricaTransportada");
        String capPesoTransportada = veiEle.getChildText("capPesoTransportada");
        String peso = veiEle.getChildText("peso");
        String lotacao = veiEle.getChildText("lotacao");
        String pbt = veiEle.getChildText("pbt");
        String cmt = veiEle.getChildText("cmt");

        // The plate is the only key used to reuse a vehicle. A new one is tied to the order's
        // company and stamped with the current date.
        if (veic == null) {
            veic = pesquisaVeiculoPlaca(placa);
        }

        if (veic == null) {
            veic = new Veiculo();
            veic.setEmpresa(emp);
            veic.setDataCadastro(new Date());
        }

        veic.setPlaca(placa);
        veic.setNumeroRenavan(renavam);
        veic.setNumeroDocumento(numeroDocumento);
        veic.setEspecieTipo(especieTipo);
        veic.setCombustivel(combustivel);
        veic.setMarcaModelo(marcaModelo);
        veic.setAnoFabricacao(anoFabricacao);
        veic.setAnoModelo(anoModelo);
        veic.setCapPotCil(capPotCil);
        veic.setCategoria(categoria);
        veic.setCorPredominante(corPredominante);
        // For example, "3" sets 3 axles and an empty or missing value keeps the previous one.
        // Non-numeric text such as "3,0" makes Short.valueOf or Double.valueOf throw
        // NumberFormatException and aborts the whole order.
        if ((numeroEixos != null) && (numeroEixos.length() > 0)) {
            veic.setNumeroEixos(Short.valueOf(numeroEixos));
        }
        veic.setChassi(chassi);
        if ((capVolumetricaTransportada != null) && (capVolumetricaTransportada.length() > 0)) {
            veic.setCapVolumetricaTransportada(Double.valueOf(capVolumetricaTransportada));
        }
        if ((capPesoTransportada != null) && (capPesoTransportada.length() > 0)) {
            veic.setCapPesoTransportada(Double.valueOf(capPesoTransportada));
        }
        if ((peso != null) && (peso.length() > 0)) {
            veic.setPeso(Double.valueOf(peso));
        }
        if ((lotacao != null) && (lotacao.length() > 0)) {
            veic.setLotacao(lotacao);
        }
        if ((pbt != null) && (pbt.length() > 0)) {
            veic.setPbt(Double.valueOf(pbt));
        }
        if ((cmt != null) && (cmt.length() > 0)) {
            veic.setCmt(Double.valueOf(cmt));
        }

        return veic;
    }

    private Veiculo pesquisaVeiculoRenavam(String renavam) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(Veiculo.class);
        c.add(Restrictions.eq("numeroRenavan", renavam));
        c.setMaxResults(1);
        return (Veiculo) c.uniqueResult();
    }

    private Veiculo pesquisaVeiculoPlaca(String placa) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(Veiculo.class);
        c.add(Restrictions.eq("placa", placa));
        c.setMaxResults(1);
        return (Veiculo) c.uniqueResult();
    }

    /**
     * Both number and issue date must be equal, so the same number with another date counts as a
     * different order.
     */
    private OSOtimiza findOSOtimiza(String nrOS, Date dataEm) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(OSOtimiza.class);
        c.add(Restrictions.eq("numeroOS", nrOS));
        c.add(Restrictions.eq("dataEmissao", dataEm));
        c.setMaxResults(1);
        return (OSOtimiza) c.uniqueResult();
    }

    /**
     * The owner is read from veiculo/proprietario, and null is returned when it is absent.
     * anterior is the tomador just built, and prop is the order's current owner.
     */
    private Pessoa setProprietario(Pessoa anterior, Pessoa prop, Element ordem, Empresa emp) throws ExceptionService {
        Element veiculo = ordem.getChild("veiculo");
        Element proprietario = veiculo.getChild("proprietario");
        if (proprietario == null) {
            return null;
        }
        String nome = proprietario.getChildText("nome");
        String nomeFantasia = proprietario.getChildText("nomeFantasia");
        String telefone = proprietario.getChildText("telefone");
        String celular = proprietario.getChildText("celular");
        String fax = proprietario.getChildText("fax");
        String cnpjCPF = proprietario.getChildText("cnpjCPF");
        String inscEstadual = proprietario.getChildText("inscEstadual");
        String rg = proprietario.getChildText("rg");
        String orgaoExpedidorRG = proprietario.getChildText("orgaoExpedidorRG");
        String ufEmissaoRG = proprietario.getChildText("ufEmissaoRG");
        String dataEmissaoRG = proprietario.getChildText("dataEmissaoRG");
        String passaporte = proprietario.getChildText("passaporte");
        String email = proprietario.getChildText("email");
        // When the owner's cnpjCPF equals the tomador's ignoring case, the same Pessoa is returned
        // and the owner's other fields are ignored. setTomador always sets a Complemento, so
        // anterior.getComplemento() is not null on this path.
        if ((anterior != null) && (cnpjCPF != null) && (cnpjCPF.equalsIgnoreCase(anterior.getComplemento().getCnpj()))) {
            return anterior;
        }

        // Same resolution order as for the tomador: the given owner, then a lookup by document,
        // then a new Pessoa.
        if (prop == null) {
            prop = findPessoaPorCNPJ(cnpjCPF);
        }

        if (prop == null) {
            prop = new Pessoa();
            prop.setDataInicioRelacionamento(new Date());
            prop.setDataCadastro(new Date());
        }

        Complemento comp = prop.getComplemento();

        if (comp == null) {
            comp = new Complemento();
        }

        prop.setNome(nome);
        prop.setNomeFantasia(nomeFantasia);
        comp.setFone1(telefone);
        comp.setCel1(celular);
        comp.setFax1(fax);
        comp.setCnpj(cnpjCPF);
        comp.setTipoPessoa(getPessoaFisicaJuridica(cnpjCPF));
        comp.setInscEst(inscEstadual);
        comp.setRg(rg);
        comp.setOrgaoEmissor(orgaoExpedidorRG);
        if ((ufEmissaoRG != null) && (ufEmissaoRG.length() > 0)) {
            comp.setUfEmissaoRG(getUFBySigra(ufEmissaoRG));
        }
        if ((dataEmissaoRG != null) && (dataEmissaoRG.length() > 0)) {
            comp.setDataEmissaoRG(DateUtil.strToDate(dataEmissaoRG));
        }
        comp.setPassaporte(passaporte);
        comp.setEmailPrincipal(email);
        boolean achou = false;
        for (EmailPessoa em : comp.getEmails()) {
            if (   (em.getEmail() != null)
                    && (email != null)
                    && (em.getEmail().equals(email))) {
                achou = true;
            }
        }
        if (!achou && (email != null)) {
            EmailPessoa em = new EmailPessoa();
            em.setAtivo((short) 1);
            em.setDescricao(email);
            em.setEmail(email);
            em.setComplemento(comp);
            comp.getEmails().add(em);
        }

        prop.setComplemento(comp);

        Endereco end = prop.getEndereco();
        if (end == null) {
            end = new Endereco();
        }
        Element endereco = proprietario.getChild("endereco");

        String logradouro = endereco.getChildText("logradouro");
        String numero = endereco.getChildText("numero");
        String bairro = endereco.getChildText("bairro");
        String complemento = endereco.getChildText("complemento");
        String cep = endereco.getChildText("cep");
        endereco.getChildText("cidade");
        endereco.getChildText("ufCidade");
        String codIBGECidade = endereco.getChildText("codIBGECidade");

        end.setLogradouro(logradouro);
        end.setNumero(numero);
        end.setComplemento(complemento);
        end.setBairro(bairro);
        end.setCep(cep);
        end.setCidade(getCidade(codIBGECidade, cep));
        prop.setEndereco(end);
        return prop;
    }

    /**
     * The trimmed length alone decides the result. "12345678000199" (14 characters) gives 1, while
     * null, blank, an 11-character value or a 14-digit value with punctuation (18 characters)
     * gives 0.
     */
    private Short getPessoaFisicaJuridica(String cnpj) {
        if ((cnpj != null) && (cnpj.trim().length() == 14)) {
            return 1;
        } else {
            return 0;
        }
    }
}

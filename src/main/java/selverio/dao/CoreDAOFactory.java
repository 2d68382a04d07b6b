/*
 * Hands out data-access objects from one shared factory. getInstance creates the factory on its
 * first call and returns that same object afterwards; each getter then builds a new DAO every time
 * it is called. Most getters return a dedicated class from selverio.dao.impl, while the rest
 * return a CoreGenericDAO constructed with the entity class it serves. Apart from its instance,
 * the factory holds no state, so DAOs are never cached or shared between calls, and a caller that
 * wants one DAO across several steps must keep the reference it received.
 */
package selverio.dao;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.Cooperado;
import com.touchcomp.basementor.model.vo.CupomFiscal;
import com.touchcomp.basementor.model.vo.DeParaItensNotaPropria;
import com.touchcomp.basementor.model.vo.DependenteColaborador;
import com.touchcomp.basementor.model.vo.EsocCadastroEstabelcimento;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.EsocCodigoRecolhimento;
import com.touchcomp.basementor.model.vo.EsocEstabelecimentos5011;
import com.touchcomp.basementor.model.vo.EsocFechamentoFolha;
import com.touchcomp.basementor.model.vo.EsocLotacaoTributaria5011;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocValoresContSociaisDevidas;
import com.touchcomp.basementor.model.vo.EsocValoresOutrasEntidades;
import com.touchcomp.basementor.model.vo.EstoqueTerceiros;
import com.touchcomp.basementor.model.vo.Evento;
import com.touchcomp.basementor.model.vo.ExclusaoEventosEsocial;
import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.FilhoSalFamiliaColab;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaTitulo;
import com.touchcomp.basementor.model.vo.ItemManutencaoRotinasPessoas;
import com.touchcomp.basementor.model.vo.LancamentoEventoCooperado;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosFinanceiro;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosFiscal;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosQualidade;
import com.touchcomp.basementor.model.vo.LogEmailObject;
import com.touchcomp.basementor.model.vo.LogRecLancCtbGerencial;
import com.touchcomp.basementor.model.vo.LogTitulos;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.PreTabelaPrecoBase;
import com.touchcomp.basementor.model.vo.RegiaoTabPrecoDinamica;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.RetornoCnabCobrancaTitulosNaoBaixados;
import com.touchcomp.basementor.model.vo.Rubricas1200;
import com.touchcomp.basementor.model.vo.Rubricas1210;
import com.touchcomp.basementor.model.vo.RubricasFerias;
import com.touchcomp.basementor.model.vo.SaneamentoDadosColaborador;
import com.touchcomp.basementor.model.vo.TabelaINSS;
import com.touchcomp.basementor.model.vo.TabelaIRRF;

import selverio.dao.impl.DAOAfastamentoColaborador;
import selverio.dao.impl.DAOApuracaoIPI;
import selverio.dao.impl.DAOApuracaoIcmsDifalOrigemDestino;
import selverio.dao.impl.DAOApuracaoLeituraProdutosAtivos;
import selverio.dao.impl.DAOApuracaoLocacaoContrato;
import selverio.dao.impl.DAOApuracaoPis;
import selverio.dao.impl.DAOApuracaoPisCofins;
import selverio.dao.impl.DAOApuracaoPisM205;
import selverio.dao.impl.DAOApuracaoPisM210;
import selverio.dao.impl.DAOApuracaoPisM220;
import selverio.dao.impl.DAOApuracaoPisM350;
import selverio.dao.impl.DAOApuracaoPisM400;
import selverio.dao.impl.DAOApuracaoPisM410;
import selverio.dao.impl.DAOApuracaoPontoFolhaPagamento;
import selverio.dao.impl.DAOApuracaoQuantidadeBancoHoras;
import selverio.dao.impl.DAOApuracaoReinf;
import selverio.dao.impl.DAOApuracaoValoresCooperados;
import selverio.dao.impl.DAOApuracaoValoresDecimoTerceiro;
import selverio.dao.impl.DAOApuracidadeEstoque;
import selverio.dao.impl.DAOArquivaSaldoEstoque;
import selverio.dao.impl.DAOArquivamentoDoc;
import selverio.dao.impl.DAOArquivamentoDocItens;
import selverio.dao.impl.DAOArquivoDirf;
import selverio.dao.impl.DAOArquivoNIS;
import selverio.dao.impl.DAOArquivoRais;
import selverio.dao.impl.DAOArquivoRetornoCnab;
import selverio.dao.impl.DAOArquivoSerasa;
import selverio.dao.impl.DAOAtendimentoPedidoAlmoxarifado;
import selverio.dao.impl.DAOAtivoCentroEstoque;
import selverio.dao.impl.DAOAtualizacaoContribuicaoSindical;
import selverio.dao.impl.DAOAtualizacaoFormulacoesLinProd;
import selverio.dao.impl.DAOAtualizacaoVTLocalTrabalho;
import selverio.dao.impl.DAOAtualizacaoVTSindicato;
import selverio.dao.impl.DAOAtualizacaoValoresVT;
import selverio.dao.impl.DAOAutConsumoAtivo;
import selverio.dao.impl.DAOAvaliadorExpFormulas;
import selverio.dao.impl.DAOAvaliadorExpTabExp;
import selverio.dao.impl.DAOAvaliadorExpressoes;
import selverio.dao.impl.DAOAverbacaoCte;
import selverio.dao.impl.DAOBorderoTitulos;
import selverio.dao.impl.DAOBuscaCurriculo;
import selverio.dao.impl.DAOBusinessIntPrefUser;
import selverio.dao.impl.DAOBusinessIntelligence;
import selverio.dao.impl.DAOCNAE;
import selverio.dao.impl.DAOCadastroArmario;
import selverio.dao.impl.DAOCadastroBeneficioRefeicaoCesta;
import selverio.dao.impl.DAOCadastroConvencaoColetiva;
import selverio.dao.impl.DAOCadastroEstabilidadeColaboradores;
import selverio.dao.impl.DAOCadastroExameColaborador;
import selverio.dao.impl.DAOCadastroLinhaTransporte;
import selverio.dao.impl.DAOCadastroMultiplosVinculos;
import selverio.dao.impl.DAOCadastroNacionalObra;
import selverio.dao.impl.DAOCadastroRateioPensaoAlimenticia;
import selverio.dao.impl.DAOCaixaFiscal;
import selverio.dao.impl.DAOCalculoComplementoSalario;
import selverio.dao.impl.DAOCalculoComplementoTipoColaborador;
import selverio.dao.impl.DAOCampanhaPontVendas;
import selverio.dao.impl.DAOCanalAtendimento;
import selverio.dao.impl.DAOCancAntecTitulos;
import selverio.dao.impl.DAOCancelamentoOrdemServicoInspecao;
import selverio.dao.impl.DAOCaracteristicaFuncao;
import selverio.dao.impl.DAOCaracteristicaPneu;
import selverio.dao.impl.DAOCaracteristicaProduto;
import selverio.dao.impl.DAOCarteiraCobranca;
import selverio.dao.impl.DAOCartoesConsumo;
import selverio.dao.impl.DAOCategoriaEmpregado;
import selverio.dao.impl.DAOCategoriaPessoa;
import selverio.dao.impl.DAOCategoriaPessoaModFiscal;
import selverio.dao.impl.DAOCategoriaSEFIP;
import selverio.dao.impl.DAOCbo;
import selverio.dao.impl.DAOCelulaProdutiva;
import selverio.dao.impl.DAOCentroCusto;
import selverio.dao.impl.DAOCentroCustoEmpresa;
import selverio.dao.impl.DAOCentroEstoque;
import selverio.dao.impl.DAOCentroResultadoContFin;
import selverio.dao.impl.DAOCest;
import selverio.dao.impl.DAOCfop;
import selverio.dao.impl.DAOCheckInOutVisita;
import selverio.dao.impl.DAOCheckList;
import selverio.dao.impl.DAOCheckListOpcao;
import selverio.dao.impl.DAOChequeDeTerceiros;
import selverio.dao.impl.DAOCidade;
import selverio.dao.impl.DAOCipp;
import selverio.dao.impl.DAOCiv;
import selverio.dao.impl.DAOClasseEnquadramentoIPI;
import selverio.dao.impl.DAOClassificacaoAtestado;
import selverio.dao.impl.DAOClassificacaoCentroCusto;
import selverio.dao.impl.DAOClassificacaoColaborador;
import selverio.dao.impl.DAOClassificacaoEventoFolha;
import selverio.dao.impl.DAOClassificacaoEvtOsLinProd;
import selverio.dao.impl.DAOClassificacaoMarketing;
import selverio.dao.impl.DAOClassificacaoModulo;
import selverio.dao.impl.DAOClassificacaoOrdemCompra;
import selverio.dao.impl.DAOClassificacaoPergResp;
import selverio.dao.impl.DAOClassificacaoPlanoConta;
import selverio.dao.impl.DAOClassificacaoProdMaqExpresso;
import selverio.dao.impl.DAOClassificacaoRepresentantes;
import selverio.dao.impl.DAOClassificacaoRotinaPeriodica;
import selverio.dao.impl.DAOClassificacaoTributaria;
import selverio.dao.impl.DAOCliente;
import selverio.dao.impl.DAOClienteContSistemasCnpj;
import selverio.dao.impl.DAOClienteFinancContSistemas;
import selverio.dao.impl.DAOClienteFinanceiroSocioAutorizado;
import selverio.dao.impl.DAOCnabFolhaAtivos;
import selverio.dao.impl.DAOCodigoAjusteContribuicaoCredito;
import selverio.dao.impl.DAOCodigoAjustePisCofins;
import selverio.dao.impl.DAOCodigoAtividadeEcPisCofins;
import selverio.dao.impl.DAOCodigoBarrasEmbProducao;
import selverio.dao.impl.DAOCodigoContribuicaoSocialPisCofins;
import selverio.dao.impl.DAOCodigoDCTF;
import selverio.dao.impl.DAOCodigoReceitaContribuicaoPrevidenciaria;
import selverio.dao.impl.DAOCodigoReceitaObrigacaoFiscal;
import selverio.dao.impl.DAOCodigoRecolhimentoGps;
import selverio.dao.impl.DAOColaborador;
import selverio.dao.impl.DAOColaboradorApuracaoPontoFolha;
import selverio.dao.impl.DAOColaboradorBancoHoras;
import selverio.dao.impl.DAOColaboradorCentroCusto;
import selverio.dao.impl.DAOColaboradorDadosFerias;
import selverio.dao.impl.DAOColaboradorSalario;
import selverio.dao.impl.DAOColeta;
import selverio.dao.impl.DAOComplemento;
import selverio.dao.impl.DAOComponenteFrete;
import selverio.dao.impl.DAOComunicacaoAcidenteTrabalho;
import selverio.dao.impl.DAOConciliacaoBancaria;
import selverio.dao.impl.DAOCondicaoUsoEvtCTe;
import selverio.dao.impl.DAOCondicoesPagamento;
import selverio.dao.impl.DAOConfConexaoManifestoCteUF;
import selverio.dao.impl.DAOConfConexaoNFeUF;
import selverio.dao.impl.DAOConfModeloFichaTecnicaProduto;
import selverio.dao.impl.DAOConfNFTerceirosNF;
import selverio.dao.impl.DAOConfPlanilhaExcelCotCompra;
import selverio.dao.impl.DAOConfPlanilhaExcelEventos;
import selverio.dao.impl.DAOConferenciaNFTerceiros;
import selverio.dao.impl.DAOConferenciaPedido;
import selverio.dao.impl.DAOConfiGerarLoteAutoProd;
import selverio.dao.impl.DAOConfigAjusteIcmsDocFiscalModFiscal;
import selverio.dao.impl.DAOConfigEmailObject;
import selverio.dao.impl.DAOConfigLogUsuarios;
import selverio.dao.impl.DAOConfigValPedidos;
import selverio.dao.impl.DAOConfiguracaoAjusteIcmsDocFiscal;
import selverio.dao.impl.DAOConfiguracaoCertificado;
import selverio.dao.impl.DAOConfiguracaoCnab;
import selverio.dao.impl.DAOConfiguracaoLiberacaoOrdemCompra;
import selverio.dao.impl.DAOConfiguracaoPCPAtivo;
import selverio.dao.impl.DAOConfiguracaoPainelBI;
import selverio.dao.impl.DAOConfiguracoesEventosHomolognet;
import selverio.dao.impl.DAOConfiguracoesManifestoCte;
import selverio.dao.impl.DAOConjuntoTransportador;
import selverio.dao.impl.DAOConsultaNFeDest;
import selverio.dao.impl.DAOConsultaNFeDestNFe;
import selverio.dao.impl.DAOConsultaNFeDestNFeAut;
import selverio.dao.impl.DAOConsultaNFeDestNFeCCe;
import selverio.dao.impl.DAOConsultaNFeDestNFeCanc;
import selverio.dao.impl.DAOConsultaNFeDestTransportes;
import selverio.dao.impl.DAOConsumoAtivo;
import selverio.dao.impl.DAOContaValores;
import selverio.dao.impl.DAOContratoLocMaqExpressas;
import selverio.dao.impl.DAOContratoLocacaoBem;
import selverio.dao.impl.DAOCotacaoVendas;
import selverio.dao.impl.DAODevolucaoVendas;
import selverio.dao.impl.DAOEmpresa;
import selverio.dao.impl.DAOErroAverbacaoCte;
import selverio.dao.impl.DAOFormaPagamento;
import selverio.dao.impl.DAOFormasPagCupomFiscal;
import selverio.dao.impl.DAOFormatoGeracaoBI;
import selverio.dao.impl.DAOFornecedor;
import selverio.dao.impl.DAOFornecedorItemCotacaoCompra;
import selverio.dao.impl.DAOFornecedoraImportacaoValeTransporte;
import selverio.dao.impl.DAOFornecedoraTicketAlimentacao;
import selverio.dao.impl.DAOFuncao;
import selverio.dao.impl.DAOFuncaoAssinanteSped;
import selverio.dao.impl.DAOFusoHorario;
import selverio.dao.impl.DAOGeraNFLeiAtivosProdPrecos;
import selverio.dao.impl.DAOGeraNFLeitAtivos;
import selverio.dao.impl.DAOGeracaoArquivoGps;
import selverio.dao.impl.DAOGeracaoArquivoManad;
import selverio.dao.impl.DAOGeracaoArquivoVA;
import selverio.dao.impl.DAOGeracaoArquivosBI;
import selverio.dao.impl.DAOGeracaoBoletoEnvioMassa;
import selverio.dao.impl.DAOGeracaoContaPessoa;
import selverio.dao.impl.DAOGeracaoDapi;
import selverio.dao.impl.DAOGeracaoOrdemServicoPlanoManutencao;
import selverio.dao.impl.DAOGeracaoOutrosTitulosFolha;
import selverio.dao.impl.DAOGeracaoReciboRPS;
import selverio.dao.impl.DAOGeracaoRecisaoLote;
import selverio.dao.impl.DAOGeracaoTituloFolhaPagamento;
import selverio.dao.impl.DAOGeracaoTitulos;
import selverio.dao.impl.DAOGerenciadoraTransporte;
import selverio.dao.impl.DAOGrupoLogTitulos;
import selverio.dao.impl.DAOGrupoNCMRel;
import selverio.dao.impl.DAOGrupoNecCompra;
import selverio.dao.impl.DAOGrupoPessoasRel;
import selverio.dao.impl.DAOGrupoProcSolicitacaoContRel;
import selverio.dao.impl.DAOGrupoProdutos;
import selverio.dao.impl.DAOGrupoProdutosRel;
import selverio.dao.impl.DAOGrupoRamoAtividadeRel;
import selverio.dao.impl.DAOGrupoRepresentantesRel;
import selverio.dao.impl.DAOGrupoSanguineo;
import selverio.dao.impl.DAOGrupoServicoRPS;
import selverio.dao.impl.DAOGrupoSituacaoTitulo;
import selverio.dao.impl.DAOGrupoSubespecieRel;
import selverio.dao.impl.DAOGrupoTipoDoc;
import selverio.dao.impl.DAOGrupoTipoDocFinancRel;
import selverio.dao.impl.DAOGrupoTipoItemSpedRel;
import selverio.dao.impl.DAOGrupoUnidFederativaRel;
import selverio.dao.impl.DAOGrupoUsuarioTipoPedidoComercio;
import selverio.dao.impl.DAOGrupoUsuariosMobile;
import selverio.dao.impl.DAOGupoNaturezasOperacaoRel;
import selverio.dao.impl.DAOHistoricoHorarioColaborador;
import selverio.dao.impl.DAOHorarioTrabalho;
import selverio.dao.impl.DAOIdentificacaoAmbienteEsocial;
import selverio.dao.impl.DAOImportacaoBi;
import selverio.dao.impl.DAOImpressoraFiscal;
import selverio.dao.impl.DAOIncidenciaIcms;
import selverio.dao.impl.DAOIncidenciaIpi;
import selverio.dao.impl.DAOIncidenciaPisCofins;
import selverio.dao.impl.DAOIndicadorCentralizacaoEscrituracao;
import selverio.dao.impl.DAOIndicadorEntradaDados;
import selverio.dao.impl.DAOIndicadorRecolhimentoFgts;
import selverio.dao.impl.DAOIndicadorVinculoTrabalhador;
import selverio.dao.impl.DAOIndiceEconomico;
import selverio.dao.impl.DAOIndiceGerencial;
import selverio.dao.impl.DAOInfAdicionalItemConfNFTerc;
import selverio.dao.impl.DAOInfAdicionalPesImg;
import selverio.dao.impl.DAOInfAdicionalPesInf;
import selverio.dao.impl.DAOInfAdicionalPessoa;
import selverio.dao.impl.DAOInfAdicionalProdImg;
import selverio.dao.impl.DAOInfAdicionalProdInf;
import selverio.dao.impl.DAOInfAdicionalProduto;
import selverio.dao.impl.DAOInfPagamentoNfPropria;
import selverio.dao.impl.DAOInfoAdicionalRotinaPeriodica;
import selverio.dao.impl.DAOInfoHorarioTrabalho;
import selverio.dao.impl.DAOInicioMovimentacaoDia;
import selverio.dao.impl.DAOIntegracaoAdiantamentoViagem;
import selverio.dao.impl.DAOIntegrandoMovFolhas;
import selverio.dao.impl.DAOItemOutrosServicoApuracao;
import selverio.dao.impl.DAOItemPackingEmbalagemProducaoOS;
import selverio.dao.impl.DAOItemParametrizacaoEventosAdmissao;
import selverio.dao.impl.DAOItemParametrizacaoEventosExcel;
import selverio.dao.impl.DAOItemPedidoComercio;
import selverio.dao.impl.DAOItemPrevisaoFinanceiraFerias;
import selverio.dao.impl.DAOItemProcAjusteApuracaoIcmsDifal;
import selverio.dao.impl.DAOItemProdutoEmbalagem;
import selverio.dao.impl.DAOItemProvisaoDissidioColetivo;
import selverio.dao.impl.DAOItemRateioBeneficiarioPensao;
import selverio.dao.impl.DAOItemRecepcaoMercadorias;
import selverio.dao.impl.DAOItemRecisaoComplementarPeriodo;
import selverio.dao.impl.DAOItemReembolsoApuracao;
import selverio.dao.impl.DAOItemReinf2010;
import selverio.dao.impl.DAOItemReinf2020;
import selverio.dao.impl.DAOItemRemessaCnabCobranca;
import selverio.dao.impl.DAOItemRemessaCnabPagamento;
import selverio.dao.impl.DAOItemRemessaFolhaCnab;
import selverio.dao.impl.DAOItemRetornoCnab;
import selverio.dao.impl.DAOItemRnc;
import selverio.dao.impl.DAOItemSaneamentoDados;
import selverio.dao.impl.DAOItemServicoRPS;
import selverio.dao.impl.DAOItemTabelaPlanoSaude;
import selverio.dao.impl.DAOItemTabelaPrecoEscopo;
import selverio.dao.impl.DAOItemTerminoTrabalhadorSemVinculo;
import selverio.dao.impl.DAOItemTipoAdvertencia;
import selverio.dao.impl.DAOItemTransferenciaColaboradorCentroCusto;
import selverio.dao.impl.DAOJaiaTerminal;
import selverio.dao.impl.DAOKitProdutos;
import selverio.dao.impl.DAOLancCampVendas;
import selverio.dao.impl.DAOLancContAdicDocFinanceiro;
import selverio.dao.impl.DAOLancamento;
import selverio.dao.impl.DAOLancamentoAtestado;
import selverio.dao.impl.DAOLeadTimeFornProduto;
import selverio.dao.impl.DAOLeadTimeFornecedor;
import selverio.dao.impl.DAOLeituraProdutosAtivos;
import selverio.dao.impl.DAOLogTabPrecoBase;
import selverio.dao.impl.DAOManifestoCteEletronicoCore;
import selverio.dao.impl.DAOManifestoCteLacre;
import selverio.dao.impl.DAOManifestoCteSeguro;
import selverio.dao.impl.DAOManutencaoEventoColaborador;
import selverio.dao.impl.DAOManutencaoFolhaPagamento;
import selverio.dao.impl.DAOManutencaoMovFolhaFinalizado;
import selverio.dao.impl.DAOManutencaoRotinasPeriodicasPessoas;
import selverio.dao.impl.DAOManutencaoValoresPercAddSalario;
import selverio.dao.impl.DAOMediaAfastamentoColaborador;
import selverio.dao.impl.DAOMeioPagamento;
import selverio.dao.impl.DAOMensagemMobile;
import selverio.dao.impl.DAOMensagensVersaoMentor;
import selverio.dao.impl.DAOMentorTask;
import selverio.dao.impl.DAOMetaControleContabil;
import selverio.dao.impl.DAOMetaControleGerencial;
import selverio.dao.impl.DAOMetodoEnsaio;
import selverio.dao.impl.DAOModalidadeGeracaoGps;
import selverio.dao.impl.DAOModalidadeIcms;
import selverio.dao.impl.DAOModeloCheckList;
import selverio.dao.impl.DAOModeloCheckListItem;
import selverio.dao.impl.DAOModeloCheckListItemOpcao;
import selverio.dao.impl.DAOModeloDocFiscal;
import selverio.dao.impl.DAOModeloEmail;
import selverio.dao.impl.DAOModeloFichaTecnicaContratoLocacao;
import selverio.dao.impl.DAOModeloFiscal;
import selverio.dao.impl.DAOModeloFiscalICMSST;
import selverio.dao.impl.DAOModeloFiscalICMSSTItem;
import selverio.dao.impl.DAOModeloFiscalIcms;
import selverio.dao.impl.DAOModeloFiscalIpi;
import selverio.dao.impl.DAOModeloFiscalPisCofins;
import selverio.dao.impl.DAOModeloLancBancario;
import selverio.dao.impl.DAOModeloPneu;
import selverio.dao.impl.DAOModoParcelamentoGps;
import selverio.dao.impl.DAOMoeda;
import selverio.dao.impl.DAOMotInventarioSped;
import selverio.dao.impl.DAOMotivoAquisicaoPref;
import selverio.dao.impl.DAOMotivoCancelamentoInspecao;
import selverio.dao.impl.DAOMotivoDesoneracaoIcms;
import selverio.dao.impl.DAOMotivoInspecaoVeicular;
import selverio.dao.impl.DAOMotorista;
import selverio.dao.impl.DAOMovPtoColaborador;
import selverio.dao.impl.DAOMovimentoBancario;
import selverio.dao.impl.DAOMovimentoCentroCustoColaborador;
import selverio.dao.impl.DAOMovimentoColaboradorCentroCusto;
import selverio.dao.impl.DAOMovimentoFolha;
import selverio.dao.impl.DAOMovimentoPneu;
import selverio.dao.impl.DAOMultiplosVinculosFolha;
import selverio.dao.impl.DAONFCeControleCaixa;
import selverio.dao.impl.DAONFCeModeloFiscal;
import selverio.dao.impl.DAONFCeOpcoes;
import selverio.dao.impl.DAONFceCaixa;
import selverio.dao.impl.DAONacionalidade;
import selverio.dao.impl.DAONaoConformidade;
import selverio.dao.impl.DAONaturezaOperacaoManifestoCte;
import selverio.dao.impl.DAONaturezaOperacaoModFiscal;
import selverio.dao.impl.DAONaturezaOperacaoPC;
import selverio.dao.impl.DAONaturezaOperacaoTicketFiscal;
import selverio.dao.impl.DAONaturezaReceitaPisCofins;
import selverio.dao.impl.DAONaturezaRequisicao;
import selverio.dao.impl.DAONcm;
import selverio.dao.impl.DAONcmAliquotaUF;
import selverio.dao.impl.DAONcmModFiscal;
import selverio.dao.impl.DAONotaFiscalTerceiros;
import selverio.dao.impl.DAONumeroOsInicialTipoInspecao;
import selverio.dao.impl.DAONumeroRazaoContaBancaria;
import selverio.dao.impl.DAOOSOtimiza;
import selverio.dao.impl.DAOObjectObsDinamica;
import selverio.dao.impl.DAOObrigICMSDifalRecolher;
import selverio.dao.impl.DAOObrigSubApuracaoIcms;
import selverio.dao.impl.DAOObsCriticasRecepcaoMercadorias;
import selverio.dao.impl.DAOObservacaoFaturamento;
import selverio.dao.impl.DAOObservacaoProcessoImportacao;
import selverio.dao.impl.DAOObservacaoTransportador;
import selverio.dao.impl.DAOOcorrRetCnabFolha;
import selverio.dao.impl.DAOOcorrenciaRetornoCnab;
import selverio.dao.impl.DAOOpcoesCommunicator;
import selverio.dao.impl.DAOOpcoesCompraSuprimentos;
import selverio.dao.impl.DAOOpcoesContQualiProd;
import selverio.dao.impl.DAOOpcoesContabeis;
import selverio.dao.impl.DAOOpcoesContabeisBaixaTit;
import selverio.dao.impl.DAOOpcoesContabeisFiscal;
import selverio.dao.impl.DAOOpcoesContabeisTransp;
import selverio.dao.impl.DAOOpcoesCtf;
import selverio.dao.impl.DAOOpcoesCupomFiscal;
import selverio.dao.impl.DAOOpcoesECommerce;
import selverio.dao.impl.DAOOpcoesESocial;
import selverio.dao.impl.DAOOpcoesFaturamento;
import selverio.dao.impl.DAOOpcoesFaturamentoManifestoContratante;
import selverio.dao.impl.DAOOpcoesFaturamentoManifestoCte;
import selverio.dao.impl.DAOOpcoesFaturamentoTransp;
import selverio.dao.impl.DAOOpcoesFinanceiras;
import selverio.dao.impl.DAOOpcoesGerenciais;
import selverio.dao.impl.DAOOpcoesInspecaoTipoInspecaoContNumeracao;
import selverio.dao.impl.DAOOpcoesInspecaoVeicular;
import selverio.dao.impl.DAOOpcoesInspecaoVeicularEscopo;
import selverio.dao.impl.DAOOpcoesInspecaoVeicularVencimentos;
import selverio.dao.impl.DAOOpcoesLocacao;
import selverio.dao.impl.DAOOpcoesManutencEquip;
import selverio.dao.impl.DAOOpcoesMobile;
import selverio.dao.impl.DAOOpcoesPCP;
import selverio.dao.impl.DAOOpcoesPatrimonio;
import selverio.dao.impl.DAOOpcoesPatrimonioIncidenciaIcmsTotal;
import selverio.dao.impl.DAOOpcoesPatrimonioIncidenciaIcmsTrib;
import selverio.dao.impl.DAOOpcoesPedidoComercio;
import selverio.dao.impl.DAOOpcoesPesquisa;
import selverio.dao.impl.DAOOpcoesRelacionamento;
import selverio.dao.impl.DAOOpcoesRelatorio;
import selverio.dao.impl.DAOOpcoesRelatorioInspecaoVeicular;
import selverio.dao.impl.DAOOpcoesSincMobileItem;
import selverio.dao.impl.DAOOpcoesVenda;
import selverio.dao.impl.DAOOperacoesRegimeCaixaSpedPisCofins;
import selverio.dao.impl.DAOOperadoraLinhaTransporte;
import selverio.dao.impl.DAOOrdemColeta;
import selverio.dao.impl.DAOParamCodAuxProduto;
import selverio.dao.impl.DAOParamContabilizacaoFolha;
import selverio.dao.impl.DAOParamCtbModFiscalModeloFiscal;
import selverio.dao.impl.DAOParamCtbModFiscalNatOperacao;
import selverio.dao.impl.DAOParamCtbModFiscalSubEspecie;
import selverio.dao.impl.DAOParamEventosRais;
import selverio.dao.impl.DAOParamFinanFolhaCentroCusto;
import selverio.dao.impl.DAOParamFinanFolhaTipoFolha;
import selverio.dao.impl.DAOParamFinanTipoColaborador;
import selverio.dao.impl.DAOParamNomeclaturaProdutoXML;
import selverio.dao.impl.DAOParametrizacaoAmbienteTrabalhoFuncao;
import selverio.dao.impl.DAOParametrizacaoAmbienteTrabalhoFuncaoAmbTrab;
import selverio.dao.impl.DAOParametrizacaoAmbienteTrabalhoFuncaoAtivid;
import selverio.dao.impl.DAOParametrizacaoAmbienteTrabalhoFuncaoEquipIn;
import selverio.dao.impl.DAOParametrizacaoAmbienteTrabalhoFuncaoFatRisco;
import selverio.dao.impl.DAOParametrizacaoAmbienteTrabalhoFuncaoFuncao;
import selverio.dao.impl.DAOParametrizacaoAmbienteTrabalhoFuncaoMedico;
import selverio.dao.impl.DAOParametrizacaoCnab;
import selverio.dao.impl.DAOParametrizacaoCtbComProd;
import selverio.dao.impl.DAOParametrizacaoCtbModFiscal;
import selverio.dao.impl.DAOParametrizacaoCtbProduto;
import selverio.dao.impl.DAOParametrizacaoCtbRequisicao;
import selverio.dao.impl.DAOParametrizacaoCtbSubEspecie;
import selverio.dao.impl.DAOParametrizacaoFinanceiraFolha;
import selverio.dao.impl.DAOPedido;
import selverio.dao.impl.DAOPedidoAlmoxarifado;
import selverio.dao.impl.DAOPerfilIntegracaoPonto;
import selverio.dao.impl.DAOPeriodicidade;
import selverio.dao.impl.DAOPeriodoEmissaoCTe;
import selverio.dao.impl.DAOPeriodoEmissaoManifestoCte;
import selverio.dao.impl.DAOPeriodoEmissaoNFe;
import selverio.dao.impl.DAOPeriodoFaturamento;
import selverio.dao.impl.DAOPeriodoFerias;
import selverio.dao.impl.DAOPeriodoFolhaPagamento;
import selverio.dao.impl.DAOPeriodoProducao;
import selverio.dao.impl.DAOPesquisa;
import selverio.dao.impl.DAOPesquisaEfetuada;
import selverio.dao.impl.DAOPessoa;
import selverio.dao.impl.DAOPessoaTransporte;
import selverio.dao.impl.DAOPinoRei;
import selverio.dao.impl.DAOPlanoContaSpedFCont;
import selverio.dao.impl.DAOPosicaoMotor;
import selverio.dao.impl.DAOPreLeituraProdutosAtivos;
import selverio.dao.impl.DAOPreVendaCupomFiscal;
import selverio.dao.impl.DAOProcessoDescontaminacao;
import selverio.dao.impl.DAOProduto;
import selverio.dao.impl.DAORemessaCnabCobranca;
import selverio.dao.impl.DAORotaClienteItem;
import selverio.dao.impl.DAORotaClientePedido;
import selverio.dao.impl.DAOSaldoEstProprio;
import selverio.dao.impl.DAOSecfTabelaDinamica;
import selverio.dao.impl.DAOSecfTipoECF;
import selverio.dao.impl.DAOSecfTipoEscrituracao;
import selverio.dao.impl.DAOSecfTipoPessoaJuridica;
import selverio.dao.impl.DAOSecfVersao;
import selverio.dao.impl.DAOSegundaViaDocumento;
import selverio.dao.impl.DAOSeguroCTeCliente;
import selverio.dao.impl.DAOSerialSistema;
import selverio.dao.impl.DAOServicoRPS;
import selverio.dao.impl.DAOServidorAcessoRemoto;
import selverio.dao.impl.DAOServidorEmail;
import selverio.dao.impl.DAOServidorFTP;
import selverio.dao.impl.DAOSindicato;
import selverio.dao.impl.DAOSituacaoCliente;
import selverio.dao.impl.DAOSituacaoColaborador;
import selverio.dao.impl.DAOSituacaoCotacaoCompra;
import selverio.dao.impl.DAOSituacaoCotacaoVendas;
import selverio.dao.impl.DAOSituacaoDocumento;
import selverio.dao.impl.DAOSituacaoInspecaoVeicular;
import selverio.dao.impl.DAOSituacaoItemPedido;
import selverio.dao.impl.DAOSituacaoManifestoNFe;
import selverio.dao.impl.DAOSituacaoTitulo;
import selverio.dao.impl.DAOSpedContabilTipoDoc;
import selverio.dao.impl.DAOSpedEcf;
import selverio.dao.impl.DAOSpedFiscal;
import selverio.dao.impl.DAOSpedFiscalExportacao;
import selverio.dao.impl.DAOSpedFiscalTipoConhecimentoEmbarque;
import selverio.dao.impl.DAOSpedPisCofins;
import selverio.dao.impl.DAOStatusCooperado;
import selverio.dao.impl.DAOStatusDocImportacao;
import selverio.dao.impl.DAOStatusExameColaborador;
import selverio.dao.impl.DAOStatusFinanceiroImportacao;
import selverio.dao.impl.DAOStatusFisicoImportacao;
import selverio.dao.impl.DAOStatusFolhaPagamento;
import selverio.dao.impl.DAOStatusIntegracaoPonto;
import selverio.dao.impl.DAOStatusOrdemCompra;
import selverio.dao.impl.DAOSubApuracaoICMS;
import selverio.dao.impl.DAOSubEspecie;
import selverio.dao.impl.DAOSubLocalizacaoProduto;
import selverio.dao.impl.DAOSubprojeto;
import selverio.dao.impl.DAOSubprojetoTarefas;
import selverio.dao.impl.DAOSubprojetoTarefasResp;
import selverio.dao.impl.DAOSubprojetoTarefasStat;
import selverio.dao.impl.DAOSubprojetoTarefasTempo;
import selverio.dao.impl.DAOSuiteVersao;
import selverio.dao.impl.DAOSuspensaoFerias;
import selverio.dao.impl.DAOTabelaAtualizacaoPlanoSaude;
import selverio.dao.impl.DAOTabelaPrecoBase;
import selverio.dao.impl.DAOTabelaPrecoBaseProduto;
import selverio.dao.impl.DAOTabelaPrecoCodigo;
import selverio.dao.impl.DAOTabelaPrecoCupomFiscalProduto;
import selverio.dao.impl.DAOTabelaPrecoCupomKit;
import selverio.dao.impl.DAOTabelaPrecoEscopo;
import selverio.dao.impl.DAOTabelaPrecoEscopoItem;
import selverio.dao.impl.DAOTabelaPrecoPessoaGrupoProdutos;
import selverio.dao.impl.DAOTabelaPrecoPromoCupom;
import selverio.dao.impl.DAOTabelaPrecoPromoCupomItem;
import selverio.dao.impl.DAOTabelaPrecosFinamica;
import selverio.dao.impl.DAOTabelaPrecosFinamicaCond;
import selverio.dao.impl.DAOTabelaProcessosEsoc;
import selverio.dao.impl.DAOTabelaRubricasHomolognet;
import selverio.dao.impl.DAOTagCartCorrecaoFilho;
import selverio.dao.impl.DAOTagCartCorrecaoPai;
import selverio.dao.impl.DAOTerminoTrabalhadorSemVinculo;
import selverio.dao.impl.DAOTicketAtendimentoTouch;
import selverio.dao.impl.DAOTicketFiscal;
import selverio.dao.impl.DAOTicketFiscalTerceiros;
import selverio.dao.impl.DAOTipoAdmissaoCaged;
import selverio.dao.impl.DAOTipoAdmissaoRais;
import selverio.dao.impl.DAOTipoAdvertencia;
import selverio.dao.impl.DAOTipoAjusteApuracaoIcmsDifal;
import selverio.dao.impl.DAOTipoAjusteICMSDocFiscal;
import selverio.dao.impl.DAOTipoAlteracaoMovimentoFolha;
import selverio.dao.impl.DAOTipoAlteracaoSalarial;
import selverio.dao.impl.DAOTipoAlteracaoTitulo;
import selverio.dao.impl.DAOTipoAplicacaoAcessoRemoto;
import selverio.dao.impl.DAOTipoApontamentoKM;
import selverio.dao.impl.DAOTipoAposentadoriaEspecial;
import selverio.dao.impl.DAOTipoArquivo;
import selverio.dao.impl.DAOTipoBandeiraTEF;
import selverio.dao.impl.DAOTipoCalculo;
import selverio.dao.impl.DAOTipoCalculoEvento;
import selverio.dao.impl.DAOTipoCaracteristicaProduto;
import selverio.dao.impl.DAOTipoCarroceriaVeiculo;
import selverio.dao.impl.DAOTipoCheckInOutVisita;
import selverio.dao.impl.DAOTipoCnab;
import selverio.dao.impl.DAOTipoColaborador;
import selverio.dao.impl.DAOTipoCompensacaoChTerceiros;
import selverio.dao.impl.DAOTipoConfNFTerceirosProduto;
import selverio.dao.impl.DAOTipoControle;
import selverio.dao.impl.DAOTipoControleQualidade;
import selverio.dao.impl.DAOTipoCooperado;
import selverio.dao.impl.DAOTipoDependente;
import selverio.dao.impl.DAOTipoDiagnosticoOS;
import selverio.dao.impl.DAOTipoDoc;
import selverio.dao.impl.DAOTipoDocAntCTe;
import selverio.dao.impl.DAOTipoEmissaoManifestoCte;
import selverio.dao.impl.DAOTipoEquipamento;
import selverio.dao.impl.DAOTipoEstabilidade;
import selverio.dao.impl.DAOTipoEventoAdmissao;
import selverio.dao.impl.DAOTipoEventoDirf;
import selverio.dao.impl.DAOTipoEventoEsocial;
import selverio.dao.impl.DAOTipoEventoReinf;
import selverio.dao.impl.DAOTipoFrete;
import selverio.dao.impl.DAOTipoHoraRelTouch;
import selverio.dao.impl.DAOTipoInspecao;
import selverio.dao.impl.DAOTipoIntermedioImportacao;
import selverio.dao.impl.DAOTipoItemContratoLocacao;
import selverio.dao.impl.DAOTipoItemModeloFichaTecnica;
import selverio.dao.impl.DAOTipoLogradouroEndereco;
import selverio.dao.impl.DAOTipoMedidaCargaCte;
import selverio.dao.impl.DAOTipoMovimentoPneu;
import selverio.dao.impl.DAOTipoNumeroEndereco;
import selverio.dao.impl.DAOTipoOcorrenciaLancamentoFrete;
import selverio.dao.impl.DAOTipoOcorrenciaPonto;
import selverio.dao.impl.DAOTipoOperacao;
import selverio.dao.impl.DAOTipoOperacaoAutorizacaoRetirada;
import selverio.dao.impl.DAOTipoPagamento;
import selverio.dao.impl.DAOTipoPagamentoFolha;
import selverio.dao.impl.DAOTipoPagamentoNFe;
import selverio.dao.impl.DAOTipoPagamentoPensao;
import selverio.dao.impl.DAOTipoParamCodAuxProduto;
import selverio.dao.impl.DAOTipoParentescoColaborador;
import selverio.dao.impl.DAOTipoPergResp;
import selverio.dao.impl.DAOTipoPerguntaPesquisa;
import selverio.dao.impl.DAOTipoPesquisa;
import selverio.dao.impl.DAOTipoProducao;
import selverio.dao.impl.DAOTipoProducaoSped;
import selverio.dao.impl.DAOTipoPunicaoAdvertencia;
import selverio.dao.impl.DAOTipoRecolhimentoPrevidencia;
import selverio.dao.impl.DAOTipoRecursoPCP;
import selverio.dao.impl.DAOTipoReembolsoContSistemas;
import selverio.dao.impl.DAOTipoRegimePrevidenciario;
import selverio.dao.impl.DAOTipoRegimeTrabalhista;
import selverio.dao.impl.DAOTipoRemessaCnab;
import selverio.dao.impl.DAOTipoRodadoVeiculo;
import selverio.dao.impl.DAOTipoSalario;
import selverio.dao.impl.DAOTipoServicoCnabPagamento;
import selverio.dao.impl.DAOTipoTransportadorMDFe;
import selverio.dao.impl.DAOTipoTransporteImportacao;
import selverio.dao.impl.DAOTipoTributacaoItemCPFiscal;
import selverio.dao.impl.DAOTipoUtilizacaoCreditoFiscal;
import selverio.dao.impl.DAOTipoValorCalculoCiap;
import selverio.dao.impl.DAOTipoVariavelCodAuxProduto;
import selverio.dao.impl.DAOTipoVeiculo;
import selverio.dao.impl.DAOTipoVeiculoCte;
import selverio.dao.impl.DAOTipoViaVeiculo;
import selverio.dao.impl.DAOTitulo;
import selverio.dao.impl.DAOTituloArquivoSerasa;
import selverio.dao.impl.DAOTituloBaixaCartao;
import selverio.dao.impl.DAOTomadorPrestadorRps;
import selverio.dao.impl.DAOTomadorPrestadorRpsCentroCusto;
import selverio.dao.impl.DAOTopicoAjuda;
import selverio.dao.impl.DAOTransfEstoqueOSEnc;
import selverio.dao.impl.DAOTransfEstoqueOSLin;
import selverio.dao.impl.DAOTransfEstoquePCPLin;
import selverio.dao.impl.DAOTransfEstoquePCPSobEnc;
import selverio.dao.impl.DAOTransfProdAtivos;
import selverio.dao.impl.DAOTransferenciaCentroEstoque;
import selverio.dao.impl.DAOTransferenciaColaboradorCentroCusto;
import selverio.dao.impl.DAOTransferenciaContaValor;
import selverio.dao.impl.DAOTransportador;
import selverio.dao.impl.DAOTransportadorAgregado;
import selverio.dao.impl.DAOTreinamentoContSistemas;
import selverio.dao.impl.DAOTrocaHorarioColaborador;
import selverio.dao.impl.DAOUnidadeFatCliente;
import selverio.dao.impl.DAOUnidadeFatConversao;
import selverio.dao.impl.DAOUnidadeFatTransporte;
import selverio.dao.impl.DAOUnidadeFaturamentoFornecedor;
import selverio.dao.impl.DAOUnidadeFederativa;
import selverio.dao.impl.DAOUnidadeMedidaFCI;
import selverio.dao.impl.DAOUnificacaoPedido;
import selverio.dao.impl.DAOUsuario;
import selverio.dao.impl.DAOValorFichaTecGrupoProdutos;
import selverio.dao.impl.DAOValorFixoDadoAdicional;
import selverio.dao.impl.DAOValoresFichaLoteFab;
import selverio.dao.impl.DAOVeiculo;
import selverio.dao.impl.DAOVendaServicosTouchBancoHoras;
import selverio.dao.impl.DAOVerbaVendaRepItem;
import selverio.dao.impl.DAOVerbasRescisorias;
import selverio.dao.impl.DAOVersaoServidorNFSe;
import selverio.dao.impl.UsuarioConectadoDAO;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;

/**
 * Hands out the DAOs; a getter for an entity without a DAO class of its own gives a CoreGenericDAO.
 */
public class CoreDAOFactory {

    /**
     * The single shared factory; it stays null until the first getInstance call fills it in.
     */
    private static CoreDAOFactory instance;

    /**
     * Creates the factory on the first call and returns that same object on every later call. The
     * class declares no private constructor, so new CoreDAOFactory() also works elsewhere; because
     * the factory keeps no other state, any instance hands out equivalent DAOs.
     */
    public static CoreDAOFactory getInstance() {
        if (instance == null) {
            instance = new CoreDAOFactory();
        }
        return instance;
    }

    /**
     * Like every typed getter below, this builds a new object with the no-argument constructor and
     * keeps no reference to it, so state left in one returned DAO is never seen by the DAO from
     * the next call.
     */
    public DAOAfastamentoColaborador getDAOAfastamentoColaborador() {
        return new DAOAfastamentoColaborador();
    }

    public DAOApuracaoIPI getDAOApuracaoIPI() {
        return new DAOApuracaoIPI();
    }

    public DAOApuracaoIcmsDifalOrigemDestino getDAOApuracaoIcmsDifalOrigemDestino() {
        return new DAOApuracaoIcmsDifalOrigemDestino();
    }

    public DAOApuracaoLeituraProdutosAtivos getDAOApuracaoLeituraProdutosAtivos() {
        return new DAOApuracaoLeituraProdutosAtivos();
    }

    public DAOApuracaoLocacaoContrato getDAOApuracaoLocacaoContrato() {
        return new DAOApuracaoLocacaoContrato();
    }

    /**
     * First of eight getters whose classes start with DAOApuracaoPis; each returns its own
     * concrete class, so the results cannot be swapped for one another at compile time.
     */
    public DAOApuracaoPis getDAOApuracaoPis() {
        return new DAOApuracaoPis();
    }

    public DAOApuracaoPisCofins getDAOApuracaoPisCofins() {
        return new DAOApuracaoPisCofins();
    }

    public DAOApuracaoPisM205 getDAOApuracaoPisM205() {
        return new DAOApuracaoPisM205();
    }

    public DAOApuracaoPisM210 getDAOApuracaoPisM210() {
        return new DAOApuracaoPisM210();
    }

    public DAOApuracaoPisM220 getDAOApuracaoPisM220() {
        return new DAOApuracaoPisM220();
    }

    public DAOApuracaoPisM350 getDAOApuracaoPisM350() {
        return new DAOApuracaoPisM350();
    }

    public DAOApuracaoPisM400 getDAOApuracaoPisM400() {
        return new DAOApuracaoPisM400();
    }

    public DAOApuracaoPisM410 getDAOApuracaoPisM410() {
        return new DAOApuracaoPisM410();
    }

    public DAOApuracaoPontoFolhaPagamento getDAOApuracaoPontoFolhaPagamento() {
        return new DAOApuracaoPontoFolhaPagamento();
    }

    public DAOApuracaoQuantidadeBancoHoras getDAOApuracaoQuantidadeBancoHoras() {
        return new DAOApuracaoQuantidadeBancoHoras();
    }

    public DAOApuracaoReinf getDAOApuracaoReinf() {
        return new DAOApuracaoReinf();
    }

    public DAOApuracaoValoresCooperados getDAOApuracaoValoresCooperados() {
        return new DAOApuracaoValoresCooperados();
    }

    public DAOApuracaoValoresDecimoTerceiro getDAOApuracaoValoresDecimoTerceiro() {
        return new DAOApuracaoValoresDecimoTerceiro();
    }

    public DAOApuracidadeEstoque getDAOApuracidadeEstoque() {
        return new DAOApuracidadeEstoque();
    }

    public DAOArquivaSaldoEstoque getDAOArquivaSaldoEstoque() {
        return new DAOArquivaSaldoEstoque();
    }

    public DAOArquivamentoDoc getDAOArquivamentoDoc() {
        return new DAOArquivamentoDoc();
    }

    public DAOArquivamentoDocItens getDAOArquivamentoDocItens() {
        return new DAOArquivamentoDocItens();
    }

    public DAOArquivoDirf getDAOArquivoDirf() {
        return new DAOArquivoDirf();
    }

    public DAOArquivoNIS getDAOArquivoNIS() {
        return new DAOArquivoNIS();
    }

    public DAOArquivoRais getDAOArquivoRais() {
        return new DAOArquivoRais();
    }

    public DAOArquivoRetornoCnab getDAOArquivoRetornoCnab() {
        return new DAOArquivoRetornoCnab();
    }

    public DAOArquivoSerasa getDAOArquivoSerasa() {
        return new DAOArquivoSerasa();
    }

    public DAOAtendimentoPedidoAlmoxarifado getDAOAtendimentoPedidoAlmoxarifado() {
        return new DAOAtendimentoPedidoAlmoxarifado();
    }

    public DAOAtivoCentroEstoque getDAOAtivoCentroEstoque() {
        return new DAOAtivoCentroEstoque();
    }

    public DAOAtualizacaoContribuicaoSindical getDAOAtualizacaoContribuicaoSindical() {
        return new DAOAtualizacaoContribuicaoSindical();
    }

    public DAOAtualizacaoFormulacoesLinProd getDAOAtualizacaoFormulacoesLinProd() {
        return new DAOAtualizacaoFormulacoesLinProd();
    }

    public DAOAtualizacaoVTLocalTrabalho getDAOAtualizacaoVTLocalTrabalho() {
        return new DAOAtualizacaoVTLocalTrabalho();
    }

    public DAOAtualizacaoVTSindicato getDAOAtualizacaoVTSindicato() {
        return new DAOAtualizacaoVTSindicato();
    }

    public DAOAtualizacaoValoresVT getDAOAtualizacaoValoresVT() {
        return new DAOAtualizacaoValoresVT();
    }

    public DAOAutConsumoAtivo getDAOAutConsumoAtivo() {
        return new DAOAutConsumoAtivo();
    }

    public DAOAvaliadorExpFormulas getDAOAvaliadorExpFormulas() {
        return new DAOAvaliadorExpFormulas();
    }

    public DAOAvaliadorExpTabExp getDAOAvaliadorExpTabExp() {
        return new DAOAvaliadorExpTabExp();
    }

    public DAOAvaliadorExpressoes getDAOAvaliadorExpressoes() {
        return new DAOAvaliadorExpressoes();
    }

    public DAOAverbacaoCte getDAOAverbacaoCte() {
        return new DAOAverbacaoCte();
    }

    /**
     * Unlike the typed getters, this returns a CoreGenericDAO built around an entity class. Every
     * such getter shares that declared type, so only the method name at the call site shows that
     * this DAO works on BoletoTitulo.
     */
    public CoreGenericDAO getDAOBoletoTitulo() {
        return new CoreGenericDAO(BoletoTitulo.class);
    }

    public DAOBorderoTitulos getDAOBorderoTitulos() {
        return new DAOBorderoTitulos();
    }

    public DAOBuscaCurriculo getDAOBuscaCurriculo() {
        return new DAOBuscaCurriculo();
    }

    public DAOBusinessIntPrefUser getDAOBusinessIntPrefUser() {
        return new DAOBusinessIntPrefUser();
    }

    /**
     * The return type is the concrete class, so its own methods are reachable without a cast;
     * getDAOBusinessIntPrefUser, just above, gives a separate class.
     */
    public DAOBusinessIntelligence getDAOBusinessIntelligence() {
        return new DAOBusinessIntelligence();
    }

    public DAOCNAE getDAOCNAE() {
        return new DAOCNAE();
    }

    public DAOCadastroArmario getDAOCadastroArmario() {
        return new DAOCadastroArmario();
    }

    public DAOCadastroBeneficioRefeicaoCesta getDAOCadastroBeneficioRefeicaoCesta() {
        return new DAOCadastroBeneficioRefeicaoCesta();
    }

    public DAOCadastroConvencaoColetiva getDAOCadastroConvencaoColetiva() {
        return new DAOCadastroConvencaoColetiva();
    }

    public DAOCadastroEstabilidadeColaboradores getDAOCadastroEstabilidadeColaboradores() {
        return new DAOCadastroEstabilidadeColaboradores();
    }

    public DAOCadastroExameColaborador getDAOCadastroExameColaborador() {
        return new DAOCadastroExameColaborador();
    }

    public DAOCadastroLinhaTransporte getDAOCadastroLinhaTransporte() {
        return new DAOCadastroLinhaTransporte();
    }

    public DAOCadastroMultiplosVinculos getDAOCadastroMultiplosVinculos() {
        return new DAOCadastroMultiplosVinculos();
    }

    public DAOCadastroNacionalObra getDAOCadastroNacionalObra() {
        return new DAOCadastroNacionalObra();
    }

    public DAOCadastroRateioPensaoAlimenticia getDAOCadastroRateioPensaoAlimenticia() {
        return new DAOCadastroRateioPensaoAlimenticia();
    }

    public DAOCaixaFiscal getDAOCaixaFiscal() {
        return new DAOCaixaFiscal();
    }

    public DAOCalculoComplementoSalario getDAOCalculoComplementoSalario() {
        return new DAOCalculoComplementoSalario();
    }

    public DAOCalculoComplementoTipoColaborador getDAOCalculoComplementoTipoColaborador() {
        return new DAOCalculoComplementoTipoColaborador();
    }

    public DAOCampanhaPontVendas getDAOCampanhaPontVendas() {
        return new DAOCampanhaPontVendas();
    }

    public DAOCanalAtendimento getDAOCanalAtendimento() {
        return new DAOCanalAtendimento();
    }

    public DAOCancAntecTitulos getDAOCancAntecTitulos() {
        return new DAOCancAntecTitulos();
    }

    public DAOCancelamentoOrdemServicoInspecao getDAOCancelamentoOrdemServicoInspecao() {
        return new DAOCancelamentoOrdemServicoInspecao();
    }

    public DAOCaracteristicaFuncao getDAOCaracteristicaFuncao() {
        return new DAOCaracteristicaFuncao();
    }

    public DAOCaracteristicaPneu getDAOCaracteristicaPneu() {
        return new DAOCaracteristicaPneu();
    }

    public DAOCaracteristicaProduto getDAOCaracteristicaProduto() {
        return new DAOCaracteristicaProduto();
    }

    public DAOCarteiraCobranca getDAOCarteiraCobranca() {
        return new DAOCarteiraCobranca();
    }

    public DAOCartoesConsumo getDAOCartoesConsumo() {
        return new DAOCartoesConsumo();
    }

    public DAOCategoriaEmpregado getDAOCategoriaEmpregado() {
        return new DAOCategoriaEmpregado();
    }

    public DAOCategoriaPessoa getDAOCategoriaPessoa() {
        return new DAOCategoriaPessoa();
    }

    public DAOCategoriaPessoaModFiscal getDAOCategoriaPessoaModFiscal() {
        return new DAOCategoriaPessoaModFiscal();
    }

    public DAOCategoriaSEFIP getDAOCategoriaSEFIP() {
        return new DAOCategoriaSEFIP();
    }

    public DAOCbo getDAOCbo() {
        return new DAOCbo();
    }

    public DAOCelulaProdutiva getDAOCelulaProdutiva() {
        return new DAOCelulaProdutiva();
    }

    public DAOCentroCusto getDAOCentroCusto() {
        return new DAOCentroCusto();
    }

    public DAOCentroCustoEmpresa getDAOCentroCustoEmpresa() {
        return new DAOCentroCustoEmpresa();
    }

    public DAOCentroEstoque getDAOCentroEstoque() {
        return new DAOCentroEstoque();
    }

    public DAOCentroResultadoContFin getDAOCentroResultadoContFin() {
        return new DAOCentroResultadoContFin();
    }

    public DAOCest getDAOCest() {
        return new DAOCest();
    }

    public DAOCfop getDAOCfop() {
        return new DAOCfop();
    }

    public DAOCheckInOutVisita getDAOCheckInOutVisita() {
        return new DAOCheckInOutVisita();
    }

    public DAOCheckList getDAOCheckList() {
        return new DAOCheckList();
    }

    public DAOCheckListOpcao getDAOCheckListOpcao() {
        return new DAOCheckListOpcao();
    }

    public DAOChequeDeTerceiros getDAOChequeDeTerceiros() {
        return new DAOChequeDeTerceiros();
    }

    public DAOCidade getDAOCidade() {
        return new DAOCidade();
    }

    public DAOCipp getDAOCipp() {
        return new DAOCipp();
    }

    public DAOCiv getDAOCiv() {
        return new DAOCiv();
    }

    public DAOClasseEnquadramentoIPI getDAOClasseEnquadramentoIPI() {
        return new DAOClasseEnquadramentoIPI();
    }

    public DAOClassificacaoAtestado getDAOClassificacaoAtestado() {
        return new DAOClassificacaoAtestado();
    }

    public DAOClassificacaoCentroCusto getDAOClassificacaoCentroCusto() {
        return new DAOClassificacaoCentroCusto();
    }

    public DAOClassificacaoColaborador getDAOClassificacaoColaborador() {
        return new DAOClassificacaoColaborador();
    }

    public DAOClassificacaoEventoFolha getDAOClassificacaoEventoFolha() {
        return new DAOClassificacaoEventoFolha();
    }

    public DAOClassificacaoEvtOsLinProd getDAOClassificacaoEvtOsLinProd() {
        return new DAOClassificacaoEvtOsLinProd();
    }

    public DAOClassificacaoMarketing getDAOClassificacaoMarketing() {
        return new DAOClassificacaoMarketing();
    }

    public DAOClassificacaoModulo getDAOClassificacaoModulo() {
        return new DAOClassificacaoModulo();
    }

    public DAOClassificacaoOrdemCompra getDAOClassificacaoOrdemCompra() {
        return new DAOClassificacaoOrdemCompra();
    }

    public DAOClassificacaoPergResp getDAOClassificacaoPergResp() {
        return new DAOClassificacaoPergResp();
    }

    public DAOClassificacaoPlanoConta getDAOClassificacaoPlanoConta() {
        return new DAOClassificacaoPlanoConta();
    }

    public DAOClassificacaoProdMaqExpresso getDAOClassificacaoProdMaqExpresso() {
        return new DAOClassificacaoProdMaqExpresso();
    }

    public DAOClassificacaoRepresentantes getDAOClassificacaoRepresentantes() {
        return new DAOClassificacaoRepresentantes();
    }

    public DAOClassificacaoRotinaPeriodica getDAOClassificacaoRotinaPeriodica() {
        return new DAOClassificacaoRotinaPeriodica();
    }

    public DAOClassificacaoTributaria getDAOClassificacaoTributaria() {
        return new DAOClassificacaoTributaria();
    }

    public DAOCliente getDAOCliente() {
        return new DAOCliente();
    }

    public DAOClienteContSistemasCnpj getDAOClienteContSistemasCnpj() {
        return new DAOClienteContSistemasCnpj();
    }

    public DAOClienteFinancContSistemas getDAOClienteFinancContSistemas() {
        return new DAOClienteFinancContSistemas();
    }

    public DAOClienteFinanceiroSocioAutorizado getDAOClienteFinanceiroSocioAutorizado() {
        return new DAOClienteFinanceiroSocioAutorizado();
    }

    public DAOCnabFolhaAtivos getDAOCnabFolhaAtivos() {
        return new DAOCnabFolhaAtivos();
    }

    public DAOCodigoAjusteContribuicaoCredito getDAOCodigoAjusteContribuicaoCredito() {
        return new DAOCodigoAjusteContribuicaoCredito();
    }

    public DAOCodigoAjustePisCofins getDAOCodigoAjustePisCofins() {
        return new DAOCodigoAjustePisCofins();
    }

    public DAOCodigoAtividadeEcPisCofins getDAOCodigoAtividadeEcPisCofins() {
        return new DAOCodigoAtividadeEcPisCofins();
    }

    public DAOCodigoBarrasEmbProducao getDAOCodigoBarrasEmbProducao() {
        return new DAOCodigoBarrasEmbProducao();
    }

    public DAOCodigoContribuicaoSocialPisCofins getDAOCodigoContribuicaoSocialPisCofins() {
        return new DAOCodigoContribuicaoSocialPisCofins();
    }

    public DAOCodigoDCTF getDAOCodigoDCTF() {
        return new DAOCodigoDCTF();
    }

    public DAOCodigoReceitaContribuicaoPrevidenciaria getDAOCodigoReceitaContribuicaoPrevidenciaria() {
        return new DAOCodigoReceitaContribuicaoPrevidenciaria();
    }

    public DAOCodigoReceitaObrigacaoFiscal getDAOCodigoReceitaObrigacaoFiscal() {
        return new DAOCodigoReceitaObrigacaoFiscal();
    }

    public DAOCodigoRecolhimentoGps getDAOCodigoRecolhimentoGps() {
        return new DAOCodigoRecolhimentoGps();
    }

    /**
     * Each call yields a new DAOColaborador; the many Colaborador-named getters elsewhere in this
     * factory return different classes, not views of this one.
     */
    public DAOColaborador getDAOColaborador() {
        return new DAOColaborador();
    }

    public DAOColaboradorApuracaoPontoFolha getDAOColaboradorApuracaoPontoFolha() {
        return new DAOColaboradorApuracaoPontoFolha();
    }

    public DAOColaboradorBancoHoras getDAOColaboradorBancoHoras() {
        return new DAOColaboradorBancoHoras();
    }

    public DAOColaboradorCentroCusto getDAOColaboradorCentroCusto() {
        return new DAOColaboradorCentroCusto();
    }

    public DAOColaboradorDadosFerias getDAOColaboradorDadosFerias() {
        return new DAOColaboradorDadosFerias();
    }

    public DAOColaboradorSalario getDAOColaboradorSalario() {
        return new DAOColaboradorSalario();
    }

    public DAOColeta getDAOColeta() {
        return new DAOColeta();
    }

    public DAOComplemento getDAOComplemento() {
        return new DAOComplemento();
    }

    public DAOComponenteFrete getDAOComponenteFrete() {
        return new DAOComponenteFrete();
    }

    public DAOComunicacaoAcidenteTrabalho getDAOComunicacaoAcidenteTrabalho() {
        return new DAOComunicacaoAcidenteTrabalho();
    }

    public DAOConciliacaoBancaria getDAOConciliacaoBancaria() {
        return new DAOConciliacaoBancaria();
    }

    public DAOCondicaoUsoEvtCTe getDAOCondicaoUsoEvtCTe() {
        return new DAOCondicaoUsoEvtCTe();
    }

    public DAOCondicoesPagamento getDAOCondicoesPagamento() {
        return new DAOCondicoesPagamento();
    }

    public DAOConfConexaoManifestoCteUF getDAOConfConexaoManifestoCteUF() {
        return new DAOConfConexaoManifestoCteUF();
    }

    public DAOConfConexaoNFeUF getDAOConfConexaoNFeUF() {
        return new DAOConfConexaoNFeUF();
    }

    public DAOConfModeloFichaTecnicaProduto getDAOConfModeloFichaTecnicaProduto() {
        return new DAOConfModeloFichaTecnicaProduto();
    }

    public DAOConfNFTerceirosNF getDAOConfNFTerceirosNF() {
        return new DAOConfNFTerceirosNF();
    }

    public DAOConfPlanilhaExcelCotCompra getDAOConfPlanilhaExcelCotCompra() {
        return new DAOConfPlanilhaExcelCotCompra();
    }

    public DAOConfPlanilhaExcelEventos getDAOConfPlanilhaExcelEventos() {
        return new DAOConfPlanilhaExcelEventos();
    }

    public DAOConferenciaNFTerceiros getDAOConferenciaNFTerceiros() {
        return new DAOConferenciaNFTerceiros();
    }

    public DAOConferenciaPedido getDAOConferenciaPedido() {
        return new DAOConferenciaPedido();
    }

    public DAOConfiGerarLoteAutoProd getDAOConfiGerarLoteAutoProd() {
        return new DAOConfiGerarLoteAutoProd();
    }

    public DAOConfigAjusteIcmsDocFiscalModFiscal getDAOConfigAjusteIcmsDocFiscalModFiscal() {
        return new DAOConfigAjusteIcmsDocFiscalModFiscal();
    }

    public DAOConfigEmailObject getDAOConfigEmailObject() {
        return new DAOConfigEmailObject();
    }

    public DAOConfigLogUsuarios getDAOConfigLogUsuarios() {
        return new DAOConfigLogUsuarios();
    }

    public DAOConfigValPedidos getDAOConfigValPedidos() {
        return new DAOConfigValPedidos();
    }

    public DAOConfiguracaoAjusteIcmsDocFiscal getDAOConfiguracaoAjusteIcmsDocFiscal() {
        return new DAOConfiguracaoAjusteIcmsDocFiscal();
    }

    public DAOConfiguracaoCertificado getDAOConfiguracaoCertificado() {
        return new DAOConfiguracaoCertificado();
    }

    public DAOConfiguracaoCnab getDAOConfiguracaoCnab() {
        return new DAOConfiguracaoCnab();
    }

    public DAOConfiguracaoLiberacaoOrdemCompra getDAOConfiguracaoLiberacaoOrdemCompra() {
        return new DAOConfiguracaoLiberacaoOrdemCompra();
    }

    public DAOConfiguracaoPCPAtivo getDAOConfiguracaoPCPAtivo() {
        return new DAOConfiguracaoPCPAtivo();
    }

    public DAOConfiguracaoPainelBI getDAOConfiguracaoPainelBI() {
        return new DAOConfiguracaoPainelBI();
    }

    public DAOConfiguracoesEventosHomolognet getDAOConfiguracoesEventosHomolognet() {
        return new DAOConfiguracoesEventosHomolognet();
    }

    public DAOConfiguracoesManifestoCte getDAOConfiguracoesManifestoCte() {
        return new DAOConfiguracoesManifestoCte();
    }

    public DAOConjuntoTransportador getDAOConjuntoTransportador() {
        return new DAOConjuntoTransportador();
    }

    /**
     * First of six getters whose classes start with DAOConsultaNFeDest; each of the six is a
     * distinct class built fresh per call.
     */
    public DAOConsultaNFeDest getDAOConsultaNFeDest() {
        return new DAOConsultaNFeDest();
    }

    public DAOConsultaNFeDestNFe getDAOConsultaNFeDestNFe() {
        return new DAOConsultaNFeDestNFe();
    }

    public DAOConsultaNFeDestNFeAut getDAOConsultaNFeDestNFeAut() {
        return new DAOConsultaNFeDestNFeAut();
    }

    public DAOConsultaNFeDestNFeCCe getDAOConsultaNFeDestNFeCCe() {
        return new DAOConsultaNFeDestNFeCCe();
    }

    public DAOConsultaNFeDestNFeCanc getDAOConsultaNFeDestNFeCanc() {
        return new DAOConsultaNFeDestNFeCanc();
    }

    public DAOConsultaNFeDestTransportes getDAOConsultaNFeDestTransportes() {
        return new DAOConsultaNFeDestTransportes();
    }

    public DAOConsumoAtivo getDAOConsumoAtivo() {
        return new DAOConsumoAtivo();
    }

    public DAOContaValores getDAOContaValores() {
        return new DAOContaValores();
    }

    public DAOContratoLocMaqExpressas getDAOContratoLocMaqExpressas() {
        return new DAOContratoLocMaqExpressas();
    }

    public DAOContratoLocacaoBem getDAOContratoLocacaoBem() {
        return new DAOContratoLocacaoBem();
    }

    /**
     * A generic DAO over Cooperado, while getDAOTipoCooperado and getDAOStatusCooperado return
     * dedicated classes, so these three results are declared with different types.
     */
    public CoreGenericDAO getDAOCooperado() {
        return new CoreGenericDAO(Cooperado.class);
    }

    public DAOCotacaoVendas getDAOCotacaoVendas() {
        return new DAOCotacaoVendas();
    }

    /**
     * Generic DAO over CupomFiscal; the neighbouring getDAOFormasPagCupomFiscal,
     * getDAOOpcoesCupomFiscal and getDAOPreVendaCupomFiscal return dedicated classes instead.
     */
    public CoreGenericDAO getDAOCupomFiscal() {
        return new CoreGenericDAO(CupomFiscal.class);
    }

    /**
     * The entity class passed in is what the generic DAO serves; changing it here changes the
     * entity for every caller of this getter.
     */
    public CoreGenericDAO getDAODeParaItensNotaPropria() {
        return new CoreGenericDAO(DeParaItensNotaPropria.class);
    }

    /**
     * Generic DAO over DependenteColaborador, whereas getDAOTipoDependente returns a dedicated
     * class.
     */
    public CoreGenericDAO getDAODependenteColaborador() {
        return new CoreGenericDAO(DependenteColaborador.class);
    }

    public DAODevolucaoVendas getDAODevolucaoVendas() {
        return new DAODevolucaoVendas();
    }

    /**
     * A new DAOEmpresa on each call; nothing is held between calls, so repeated calls cost one
     * construction each.
     */
    public DAOEmpresa getDAOEmpresa() {
        return new DAOEmpresa();
    }

    public DAOErroAverbacaoCte getDAOErroAverbacaoCte() {
        return new DAOErroAverbacaoCte();
    }

    /**
     * The method is spelled Estabelecimento, but the entity class it passes is spelled
     * EsocCadastroEstabelcimento, so a search for either spelling alone misses the other.
     */
    public CoreGenericDAO getDAOEsocCadastroEstabelecimento() {
        return new CoreGenericDAO(EsocCadastroEstabelcimento.class);
    }

    /**
     * Named for a TipoLotacao, but the entity handed to the generic DAO is
     * EsocCadastroLotacaoTributaria.
     */
    public CoreGenericDAO getDAOEsocCadastroTipoLotacao() {
        return new CoreGenericDAO(EsocCadastroLotacaoTributaria.class);
    }

    /**
     * All nine getters whose names start with getDAOEsoc return a CoreGenericDAO; none of them has
     * a dedicated DAO class in this factory.
     */
    public CoreGenericDAO getDAOEsocCodigoRecolhimento() {
        return new CoreGenericDAO(EsocCodigoRecolhimento.class);
    }

    /**
     * EsocEstabelecimentos5011 and, further down, EsocLotacaoTributaria5011 each get their own
     * generic DAO; nothing here links them to the Esoc entities without the number.
     */
    public CoreGenericDAO getDAOEsocEstabelecimentos5011() {
        return new CoreGenericDAO(EsocEstabelecimentos5011.class);
    }

    /**
     * Generic DAO over EsocFechamentoFolha, separate from the typed getDAOStatusFolhaPagamento and
     * getDAOPeriodoFolhaPagamento.
     */
    public CoreGenericDAO getDAOEsocFechamentoFolha() {
        return new CoreGenericDAO(EsocFechamentoFolha.class);
    }

    /**
     * Same pattern as getDAOEsocEstabelecimentos5011: a new generic DAO around its own entity
     * class on each call.
     */
    public CoreGenericDAO getDAOEsocLotacaoTributaria5011() {
        return new CoreGenericDAO(EsocLotacaoTributaria5011.class);
    }

    /**
     * Generic DAO over EsocPreEvento; getDAOTipoEventoEsocial returns a dedicated class instead.
     */
    public CoreGenericDAO getDAOEsocPreEvento() {
        return new CoreGenericDAO(EsocPreEvento.class);
    }

    /**
     * One of two EsocValores getters, each built around a different entity class.
     */
    public CoreGenericDAO getDAOEsocValoresContSociaisDevidas() {
        return new CoreGenericDAO(EsocValoresContSociaisDevidas.class);
    }

    /**
     * Built around EsocValoresOutrasEntidades, the second EsocValores entity.
     */
    public CoreGenericDAO getDAOEsocValoresOutrasEntidades() {
        return new CoreGenericDAO(EsocValoresOutrasEntidades.class);
    }

    /**
     * Generic DAO over EstoqueTerceiros; the stock getters such as getDAOCentroEstoque and
     * getDAOSaldoEstProprio return dedicated classes.
     */
    public CoreGenericDAO getDAOEstoqueTerceiros() {
        return new CoreGenericDAO(EstoqueTerceiros.class);
    }

    /**
     * Generic DAO over Evento, while the related getDAOTipoCalculoEvento and
     * getDAOManutencaoEventoColaborador return separate dedicated classes.
     */
    public CoreGenericDAO getDAOEvento() {
        return new CoreGenericDAO(Evento.class);
    }

    /**
     * Generic DAO over ExclusaoEventosEsocial, outside the run of getDAOEsoc getters, although it
     * uses the same generic construction.
     */
    public CoreGenericDAO getDAOExclusaoEventosEsocial() {
        return new CoreGenericDAO(ExclusaoEventosEsocial.class);
    }

    /**
     * Generic DAO over FechamentoPontoFolha; getDAOApuracaoPontoFolhaPagamento returns a dedicated
     * class.
     */
    public CoreGenericDAO getDAOFechamentoPontoFolha() {
        return new CoreGenericDAO(FechamentoPontoFolha.class);
    }

    /**
     * Generic DAO over FeriasColaborador, while getDAOPeriodoFerias, getDAOSuspensaoFerias and
     * getDAOColaboradorDadosFerias return dedicated classes.
     */
    public CoreGenericDAO getDAOFeriasColaborador() {
        return new CoreGenericDAO(FeriasColaborador.class);
    }

    /**
     * Each call wraps FilhoSalFamiliaColab in a new generic DAO.
     */
    public CoreGenericDAO getDAOFilhoSalFamiliaColab() {
        return new CoreGenericDAO(FilhoSalFamiliaColab.class);
    }

    /**
     * Generic DAO over FolhaComplementarPeriodo; getDAOItemRecisaoComplementarPeriodo returns a
     * dedicated class.
     */
    public CoreGenericDAO getDAOFolhaComplementarPeriodo() {
        return new CoreGenericDAO(FolhaComplementarPeriodo.class);
    }

    /**
     * Back to a typed getter: the concrete DAOFormaPagamento is returned, so its own methods need
     * no cast.
     */
    public DAOFormaPagamento getDAOFormaPagamento() {
        return new DAOFormaPagamento();
    }

    public DAOFormasPagCupomFiscal getDAOFormasPagCupomFiscal() {
        return new DAOFormasPagCupomFiscal();
    }

    public DAOFormatoGeracaoBI getDAOFormatoGeracaoBI() {
        return new DAOFormatoGeracaoBI();
    }

    public DAOFornecedor getDAOFornecedor() {
        return new DAOFornecedor();
    }

    public DAOFornecedorItemCotacaoCompra getDAOFornecedorItemCotacaoCompra() {
        return new DAOFornecedorItemCotacaoCompra();
    }

    public DAOFornecedoraImportacaoValeTransporte getDAOFornecedoraImportacaoValeTransporte() {
        return new DAOFornecedoraImportacaoValeTransporte();
    }

    public DAOFornecedoraTicketAlimentacao getDAOFornecedoraTicketAlimentacao() {
        return new DAOFornecedoraTicketAlimentacao();
    }

    public DAOFuncao getDAOFuncao() {
        return new DAOFuncao();
    }

    public DAOFuncaoAssinanteSped getDAOFuncaoAssinanteSped() {
        return new DAOFuncaoAssinanteSped();
    }

    public DAOFusoHorario getDAOFusoHorario() {
        return new DAOFusoHorario();
    }

    public DAOGeraNFLeiAtivosProdPrecos getDAOGeraNFLeiAtivosProdPrecos() {
        return new DAOGeraNFLeiAtivosProdPrecos();
    }

    public DAOGeraNFLeitAtivos getDAOGeraNFLeitAtivos() {
        return new DAOGeraNFLeitAtivos();
    }

    public DAOGeracaoArquivoGps getDAOGeracaoArquivoGps() {
        return new DAOGeracaoArquivoGps();
    }

    public DAOGeracaoArquivoManad getDAOGeracaoArquivoManad() {
        return new DAOGeracaoArquivoManad();
    }

    public DAOGeracaoArquivoVA getDAOGeracaoArquivoVA() {
        return new DAOGeracaoArquivoVA();
    }

    public DAOGeracaoArquivosBI getDAOGeracaoArquivosBI() {
        return new DAOGeracaoArquivosBI();
    }

    public DAOGeracaoBoletoEnvioMassa getDAOGeracaoBoletoEnvioMassa() {
        return new DAOGeracaoBoletoEnvioMassa();
    }

    public DAOGeracaoContaPessoa getDAOGeracaoContaPessoa() {
        return new DAOGeracaoContaPessoa();
    }

    public DAOGeracaoDapi getDAOGeracaoDapi() {
        return new DAOGeracaoDapi();
    }

    public DAOGeracaoOrdemServicoPlanoManutencao getDAOGeracaoOrdemServicoPlanoManutencao() {
        return new DAOGeracaoOrdemServicoPlanoManutencao();
    }

    public DAOGeracaoOutrosTitulosFolha getDAOGeracaoOutrosTitulosFolha() {
        return new DAOGeracaoOutrosTitulosFolha();
    }

    public DAOGeracaoReciboRPS getDAOGeracaoReciboRPS() {
        return new DAOGeracaoReciboRPS();
    }

    public DAOGeracaoRecisaoLote getDAOGeracaoRecisaoLote() {
        return new DAOGeracaoRecisaoLote();
    }

    public DAOGeracaoTituloFolhaPagamento getDAOGeracaoTituloFolhaPagamento() {
        return new DAOGeracaoTituloFolhaPagamento();
    }

    public DAOGeracaoTitulos getDAOGeracaoTitulos() {
        return new DAOGeracaoTitulos();
    }

    public DAOGerenciadoraTransporte getDAOGerenciadoraTransporte() {
        return new DAOGerenciadoraTransporte();
    }

    /**
     * Generic DAO over GradeCor; no typed getter here serves that entity.
     */
    public CoreGenericDAO getDAOGradeCor() {
        return new CoreGenericDAO(GradeCor.class);
    }

    /**
     * Named GrupoDeBaixaTitulo, but the entity class passed to the generic DAO is GrupoDeBaixa.
     */
    public CoreGenericDAO getDAOGrupoDeBaixaTitulo() {
        return new CoreGenericDAO(GrupoDeBaixa.class);
    }

    /**
     * A dedicated class, not the generic DAO over LogTitulos returned by getDAOLogTitulos.
     */
    public DAOGrupoLogTitulos getDAOGrupoLogTitulos() {
        return new DAOGrupoLogTitulos();
    }

    public DAOGrupoNCMRel getDAOGrupoNCMRel() {
        return new DAOGrupoNCMRel();
    }

    public DAOGrupoNecCompra getDAOGrupoNecCompra() {
        return new DAOGrupoNecCompra();
    }

    public DAOGrupoPessoasRel getDAOGrupoPessoasRel() {
        return new DAOGrupoPessoasRel();
    }

    public DAOGrupoProcSolicitacaoContRel getDAOGrupoProcSolicitacaoContRel() {
        return new DAOGrupoProcSolicitacaoContRel();
    }

    public DAOGrupoProdutos getDAOGrupoProdutos() {
        return new DAOGrupoProdutos();
    }

    public DAOGrupoProdutosRel getDAOGrupoProdutosRel() {
        return new DAOGrupoProdutosRel();
    }

    public DAOGrupoRamoAtividadeRel getDAOGrupoRamoAtividadeRel() {
        return new DAOGrupoRamoAtividadeRel();
    }

    public DAOGrupoRepresentantesRel getDAOGrupoRepresentantesRel() {
        return new DAOGrupoRepresentantesRel();
    }

    public DAOGrupoSanguineo getDAOGrupoSanguineo() {
        return new DAOGrupoSanguineo();
    }

    public DAOGrupoServicoRPS getDAOGrupoServicoRPS() {
        return new DAOGrupoServicoRPS();
    }

    public DAOGrupoSituacaoTitulo getDAOGrupoSituacaoTitulo() {
        return new DAOGrupoSituacaoTitulo();
    }

    public DAOGrupoSubespecieRel getDAOGrupoSubespecieRel() {
        return new DAOGrupoSubespecieRel();
    }

    public DAOGrupoTipoDoc getDAOGrupoTipoDoc() {
        return new DAOGrupoTipoDoc();
    }

    public DAOGrupoTipoDocFinancRel getDAOGrupoTipoDocFinancRel() {
        return new DAOGrupoTipoDocFinancRel();
    }

    public DAOGrupoTipoItemSpedRel getDAOGrupoTipoItemSpedRel() {
        return new DAOGrupoTipoItemSpedRel();
    }

    public DAOGrupoUnidFederativaRel getDAOGrupoUnidFederativaRel() {
        return new DAOGrupoUnidFederativaRel();
    }

    public DAOGrupoUsuarioTipoPedidoComercio getDAOGrupoUsuarioTipoPedidoComercio() {
        return new DAOGrupoUsuarioTipoPedidoComercio();
    }

    public DAOGrupoUsuariosMobile getDAOGrupoUsuariosMobile() {
        return new DAOGrupoUsuariosMobile();
    }

    /**
     * Returns DAOGupoNaturezasOperacaoRel under exactly that spelling, which puts it after the
     * Grupo getters in name order.
     */
    public DAOGupoNaturezasOperacaoRel getDAOGupoNaturezasOperacaoRel() {
        return new DAOGupoNaturezasOperacaoRel();
    }

    public DAOHistoricoHorarioColaborador getDAOHistoricoHorarioColaborador() {
        return new DAOHistoricoHorarioColaborador();
    }

    public DAOHorarioTrabalho getDAOHorarioTrabalho() {
        return new DAOHorarioTrabalho();
    }

    public DAOIdentificacaoAmbienteEsocial getDAOIdentificacaoAmbienteEsocial() {
        return new DAOIdentificacaoAmbienteEsocial();
    }

    /**
     * Typed DAO for BI imports, separate from getDAOGeracaoArquivosBI and getDAOFormatoGeracaoBI,
     * which return their own classes.
     */
    public DAOImportacaoBi getDAOImportacaoBi() {
        return new DAOImportacaoBi();
    }

    public DAOImpressoraFiscal getDAOImpressoraFiscal() {
        return new DAOImpressoraFiscal();
    }

    public DAOIncidenciaIcms getDAOIncidenciaIcms() {
        return new DAOIncidenciaIcms();
    }

    public DAOIncidenciaIpi getDAOIncidenciaIpi() {
        return new DAOIncidenciaIpi();
    }

    public DAOIncidenciaPisCofins getDAOIncidenciaPisCofins() {
        return new DAOIncidenciaPisCofins();
    }

    public DAOIndicadorCentralizacaoEscrituracao getDAOIndicadorCentralizacaoEscrituracao() {
        return new DAOIndicadorCentralizacaoEscrituracao();
    }

    public DAOIndicadorEntradaDados getDAOIndicadorEntradaDados() {
        return new DAOIndicadorEntradaDados();
    }

    public DAOIndicadorRecolhimentoFgts getDAOIndicadorRecolhimentoFgts() {
        return new DAOIndicadorRecolhimentoFgts();
    }

    public DAOIndicadorVinculoTrabalhador getDAOIndicadorVinculoTrabalhador() {
        return new DAOIndicadorVinculoTrabalhador();
    }

    public DAOIndiceEconomico getDAOIndiceEconomico() {
        return new DAOIndiceEconomico();
    }

    public DAOIndiceGerencial getDAOIndiceGerencial() {
        return new DAOIndiceGerencial();
    }

    /**
     * First of seven getters whose classes start with DAOInfAdicional; each returns its own class
     * and none wraps another.
     */
    public DAOInfAdicionalItemConfNFTerc getDAOInfAdicionalItemConfNFTerc() {
        return new DAOInfAdicionalItemConfNFTerc();
    }

    public DAOInfAdicionalPesImg getDAOInfAdicionalPesImg() {
        return new DAOInfAdicionalPesImg();
    }

    public DAOInfAdicionalPesInf getDAOInfAdicionalPesInf() {
        return new DAOInfAdicionalPesInf();
    }

    public DAOInfAdicionalPessoa getDAOInfAdicionalPessoa() {
        return new DAOInfAdicionalPessoa();
    }

    public DAOInfAdicionalProdImg getDAOInfAdicionalProdImg() {
        return new DAOInfAdicionalProdImg();
    }

    public DAOInfAdicionalProdInf getDAOInfAdicionalProdInf() {
        return new DAOInfAdicionalProdInf();
    }

    public DAOInfAdicionalProduto getDAOInfAdicionalProduto() {
        return new DAOInfAdicionalProduto();
    }

    public DAOInfPagamentoNfPropria getDAOInfPagamentoNfPropria() {
        return new DAOInfPagamentoNfPropria();
    }

    public DAOInfoAdicionalRotinaPeriodica getDAOInfoAdicionalRotinaPeriodica() {
        return new DAOInfoAdicionalRotinaPeriodica();
    }

    public DAOInfoHorarioTrabalho getDAOInfoHorarioTrabalho() {
        return new DAOInfoHorarioTrabalho();
    }

    public DAOInicioMovimentacaoDia getDAOInicioMovimentacaoDia() {
        return new DAOInicioMovimentacaoDia();
    }

    public DAOIntegracaoAdiantamentoViagem getDAOIntegracaoAdiantamentoViagem() {
        return new DAOIntegracaoAdiantamentoViagem();
    }

    public DAOIntegrandoMovFolhas getDAOIntegrandoMovFolhas() {
        return new DAOIntegrandoMovFolhas();
    }

    /**
     * Named for RotinasPeriodicas, yet the entity passed is ItemManutencaoRotinasPessoas; the
     * similarly named getDAOManutencaoRotinasPeriodicasPessoas returns a dedicated class instead.
     */
    public CoreGenericDAO getDAOItemManutencaoRotinasPeriodicas() {
        return new CoreGenericDAO(ItemManutencaoRotinasPessoas.class);
    }

    public DAOItemOutrosServicoApuracao getDAOItemOutrosServicoApuracao() {
        return new DAOItemOutrosServicoApuracao();
    }

    public DAOItemPackingEmbalagemProducaoOS getDAOItemPackingEmbalagemProducaoOS() {
        return new DAOItemPackingEmbalagemProducaoOS();
    }

    public DAOItemParametrizacaoEventosAdmissao getDAOItemParametrizacaoEventosAdmissao() {
        return new DAOItemParametrizacaoEventosAdmissao();
    }

    public DAOItemParametrizacaoEventosExcel getDAOItemParametrizacaoEventosExcel() {
        return new DAOItemParametrizacaoEventosExcel();
    }

    public DAOItemPedidoComercio getDAOItemPedidoComercio() {
        return new DAOItemPedidoComercio();
    }

    public DAOItemPrevisaoFinanceiraFerias getDAOItemPrevisaoFinanceiraFerias() {
        return new DAOItemPrevisaoFinanceiraFerias();
    }

    public DAOItemProcAjusteApuracaoIcmsDifal getDAOItemProcAjusteApuracaoIcmsDifal() {
        return new DAOItemProcAjusteApuracaoIcmsDifal();
    }

    public DAOItemProdutoEmbalagem getDAOItemProdutoEmbalagem() {
        return new DAOItemProdutoEmbalagem();
    }

    public DAOItemProvisaoDissidioColetivo getDAOItemProvisaoDissidioColetivo() {
        return new DAOItemProvisaoDissidioColetivo();
    }

    public DAOItemRateioBeneficiarioPensao getDAOItemRateioBeneficiarioPensao() {
        return new DAOItemRateioBeneficiarioPensao();
    }

    public DAOItemRecepcaoMercadorias getDAOItemRecepcaoMercadorias() {
        return new DAOItemRecepcaoMercadorias();
    }

    public DAOItemRecisaoComplementarPeriodo getDAOItemRecisaoComplementarPeriodo() {
        return new DAOItemRecisaoComplementarPeriodo();
    }

    public DAOItemReembolsoApuracao getDAOItemReembolsoApuracao() {
        return new DAOItemReembolsoApuracao();
    }

    public DAOItemReinf2010 getDAOItemReinf2010() {
        return new DAOItemReinf2010();
    }

    public DAOItemReinf2020 getDAOItemReinf2020() {
        return new DAOItemReinf2020();
    }

    public DAOItemRemessaCnabCobranca getDAOItemRemessaCnabCobranca() {
        return new DAOItemRemessaCnabCobranca();
    }

    public DAOItemRemessaCnabPagamento getDAOItemRemessaCnabPagamento() {
        return new DAOItemRemessaCnabPagamento();
    }

    public DAOItemRemessaFolhaCnab getDAOItemRemessaFolhaCnab() {
        return new DAOItemRemessaFolhaCnab();
    }

    public DAOItemRetornoCnab getDAOItemRetornoCnab() {
        return new DAOItemRetornoCnab();
    }

    public DAOItemRnc getDAOItemRnc() {
        return new DAOItemRnc();
    }

    public DAOItemSaneamentoDados getDAOItemSaneamentoDados() {
        return new DAOItemSaneamentoDados();
    }

    public DAOItemServicoRPS getDAOItemServicoRPS() {
        return new DAOItemServicoRPS();
    }

    public DAOItemTabelaPlanoSaude getDAOItemTabelaPlanoSaude() {
        return new DAOItemTabelaPlanoSaude();
    }

    public DAOItemTabelaPrecoEscopo getDAOItemTabelaPrecoEscopo() {
        return new DAOItemTabelaPrecoEscopo();
    }

    public DAOItemTerminoTrabalhadorSemVinculo getDAOItemTerminoTrabalhadorSemVinculo() {
        return new DAOItemTerminoTrabalhadorSemVinculo();
    }

    public DAOItemTipoAdvertencia getDAOItemTipoAdvertencia() {
        return new DAOItemTipoAdvertencia();
    }

    public DAOItemTransferenciaColaboradorCentroCusto getDAOItemTransferenciaColaboradorCentroCusto() {
        return new DAOItemTransferenciaColaboradorCentroCusto();
    }

    public DAOJaiaTerminal getDAOJaiaTerminal() {
        return new DAOJaiaTerminal();
    }

    public DAOKitProdutos getDAOKitProdutos() {
        return new DAOKitProdutos();
    }

    public DAOLancCampVendas getDAOLancCampVendas() {
        return new DAOLancCampVendas();
    }

    public DAOLancContAdicDocFinanceiro getDAOLancContAdicDocFinanceiro() {
        return new DAOLancContAdicDocFinanceiro();
    }

    /**
     * A new DAOLancamento on each call; getDAOLancamentoAtestado and
     * getDAOLancamentoEventoCooperado are separate getters with separate types.
     */
    public DAOLancamento getDAOLancamento() {
        return new DAOLancamento();
    }

    public DAOLancamentoAtestado getDAOLancamentoAtestado() {
        return new DAOLancamentoAtestado();
    }

    /**
     * Generic DAO over LancamentoEventoCooperado, which sits between typed getters in this part of
     * the factory.
     */
    public CoreGenericDAO getDAOLancamentoEventoCooperado() {
        return new CoreGenericDAO(LancamentoEventoCooperado.class);
    }

    public DAOLeadTimeFornProduto getDAOLeadTimeFornProduto() {
        return new DAOLeadTimeFornProduto();
    }

    public DAOLeadTimeFornecedor getDAOLeadTimeFornecedor() {
        return new DAOLeadTimeFornecedor();
    }

    public DAOLeituraProdutosAtivos getDAOLeituraProdutosAtivos() {
        return new DAOLeituraProdutosAtivos();
    }

    /**
     * First of three LiberacaoNFTerceiros getters; each wraps its own entity class (Financeiro,
     * Fiscal, Qualidade) in a generic DAO.
     */
    public CoreGenericDAO getDAOLiberacaoNFTerceirosFinanceiro() {
        return new CoreGenericDAO(LiberacaoNFTerceirosFinanceiro.class);
    }

    /**
     * Same construction as the Financeiro getter, with LiberacaoNFTerceirosFiscal as the entity.
     */
    public CoreGenericDAO getDAOLiberacaoNFTerceirosFiscal() {
        return new CoreGenericDAO(LiberacaoNFTerceirosFiscal.class);
    }

    /**
     * Third LiberacaoNFTerceiros getter, built around LiberacaoNFTerceirosQualidade.
     */
    public CoreGenericDAO getDAOLiberacaoNFTerceirosQualidade() {
        return new CoreGenericDAO(LiberacaoNFTerceirosQualidade.class);
    }

    /**
     * Generic DAO over LogEmailObject; getDAOConfigEmailObject returns a dedicated class.
     */
    public CoreGenericDAO getDAOLogEmailObject() {
        return new CoreGenericDAO(LogEmailObject.class);
    }

    /**
     * Generic DAO over LogRecLancCtbGerencial.
     */
    public CoreGenericDAO getDAOLogRecLancCtbGerencial() {
        return new CoreGenericDAO(LogRecLancCtbGerencial.class);
    }

    public DAOLogTabPrecoBase getDAOLogTabPrecoBase() {
        return new DAOLogTabPrecoBase();
    }

    /**
     * Generic DAO over LogTitulos, which is a different type from the DAOGrupoLogTitulos returned
     * by getDAOGrupoLogTitulos.
     */
    public CoreGenericDAO getDAOLogTitulos() {
        return new CoreGenericDAO(LogTitulos.class);
    }

    /**
     * Generic DAO over LoteContabil; no typed getter here serves that entity.
     */
    public CoreGenericDAO getDAOLoteContabil() {
        return new CoreGenericDAO(LoteContabil.class);
    }

    public DAOManifestoCteEletronicoCore getDAOManifestoCteEletronicoCore() {
        return new DAOManifestoCteEletronicoCore();
    }

    public DAOManifestoCteLacre getDAOManifestoCteLacre() {
        return new DAOManifestoCteLacre();
    }

    public DAOManifestoCteSeguro getDAOManifestoCteSeguro() {
        return new DAOManifestoCteSeguro();
    }

    public DAOManutencaoEventoColaborador getDAOManutencaoEventoColaborador() {
        return new DAOManutencaoEventoColaborador();
    }

    public DAOManutencaoFolhaPagamento getDAOManutencaoFolhaPagamento() {
        return new DAOManutencaoFolhaPagamento();
    }

    public DAOManutencaoMovFolhaFinalizado getDAOManutencaoMovFolhaFinalizado() {
        return new DAOManutencaoMovFolhaFinalizado();
    }

    public DAOManutencaoRotinasPeriodicasPessoas getDAOManutencaoRotinasPeriodicasPessoas() {
        return new DAOManutencaoRotinasPeriodicasPessoas();
    }

    public DAOManutencaoValoresPercAddSalario getDAOManutencaoValoresPercAddSalario() {
        return new DAOManutencaoValoresPercAddSalario();
    }

    public DAOMediaAfastamentoColaborador getDAOMediaAfastamentoColaborador() {
        return new DAOMediaAfastamentoColaborador();
    }

    public DAOMeioPagamento getDAOMeioPagamento() {
        return new DAOMeioPagamento();
    }

    public DAOMensagemMobile getDAOMensagemMobile() {
        return new DAOMensagemMobile();
    }

    public DAOMensagensVersaoMentor getDAOMensagensVersaoMentor() {
        return new DAOMensagensVersaoMentor();
    }

    public DAOMentorTask getDAOMentorTask() {
        return new DAOMentorTask();
    }

    public DAOMetaControleContabil getDAOMetaControleContabil() {
        return new DAOMetaControleContabil();
    }

    public DAOMetaControleGerencial getDAOMetaControleGerencial() {
        return new DAOMetaControleGerencial();
    }

    public DAOMetodoEnsaio getDAOMetodoEnsaio() {
        return new DAOMetodoEnsaio();
    }

    public DAOModalidadeGeracaoGps getDAOModalidadeGeracaoGps() {
        return new DAOModalidadeGeracaoGps();
    }

    public DAOModalidadeIcms getDAOModalidadeIcms() {
        return new DAOModalidadeIcms();
    }

    /**
     * First of three getters whose classes start with DAOModeloCheckList, apart from
     * getDAOCheckList and getDAOCheckListOpcao further up.
     */
    public DAOModeloCheckList getDAOModeloCheckList() {
        return new DAOModeloCheckList();
    }

    public DAOModeloCheckListItem getDAOModeloCheckListItem() {
        return new DAOModeloCheckListItem();
    }

    public DAOModeloCheckListItemOpcao getDAOModeloCheckListItemOpcao() {
        return new DAOModeloCheckListItemOpcao();
    }

    public DAOModeloDocFiscal getDAOModeloDocFiscal() {
        return new DAOModeloDocFiscal();
    }

    public DAOModeloEmail getDAOModeloEmail() {
        return new DAOModeloEmail();
    }

    public DAOModeloFichaTecnicaContratoLocacao getDAOModeloFichaTecnicaContratoLocacao() {
        return new DAOModeloFichaTecnicaContratoLocacao();
    }

    /**
     * First of six getters whose classes start with DAOModeloFiscal; each of these returns a
     * distinct concrete class.
     */
    public DAOModeloFiscal getDAOModeloFiscal() {
        return new DAOModeloFiscal();
    }

    public DAOModeloFiscalICMSST getDAOModeloFiscalICMSST() {
        return new DAOModeloFiscalICMSST();
    }

    public DAOModeloFiscalICMSSTItem getDAOModeloFiscalICMSSTItem() {
        return new DAOModeloFiscalICMSSTItem();
    }

    public DAOModeloFiscalIcms getDAOModeloFiscalIcms() {
        return new DAOModeloFiscalIcms();
    }

    public DAOModeloFiscalIpi getDAOModeloFiscalIpi() {
        return new DAOModeloFiscalIpi();
    }

    public DAOModeloFiscalPisCofins getDAOModeloFiscalPisCofins() {
        return new DAOModeloFiscalPisCofins();
    }

    public DAOModeloLancBancario getDAOModeloLancBancario() {
        return new DAOModeloLancBancario();
    }

    public DAOModeloPneu getDAOModeloPneu() {
        return new DAOModeloPneu();
    }

    public DAOModoParcelamentoGps getDAOModoParcelamentoGps() {
        return new DAOModoParcelamentoGps();
    }

    public DAOMoeda getDAOMoeda() {
        return new DAOMoeda();
    }

    public DAOMotInventarioSped getDAOMotInventarioSped() {
        return new DAOMotInventarioSped();
    }

    public DAOMotivoAquisicaoPref getDAOMotivoAquisicaoPref() {
        return new DAOMotivoAquisicaoPref();
    }

    public DAOMotivoCancelamentoInspecao getDAOMotivoCancelamentoInspecao() {
        return new DAOMotivoCancelamentoInspecao();
    }

    public DAOMotivoDesoneracaoIcms getDAOMotivoDesoneracaoIcms() {
        return new DAOMotivoDesoneracaoIcms();
    }

    public DAOMotivoInspecaoVeicular getDAOMotivoInspecaoVeicular() {
        return new DAOMotivoInspecaoVeicular();
    }

    public DAOMotorista getDAOMotorista() {
        return new DAOMotorista();
    }

    public DAOMovPtoColaborador getDAOMovPtoColaborador() {
        return new DAOMovPtoColaborador();
    }

    public DAOMovimentoBancario getDAOMovimentoBancario() {
        return new DAOMovimentoBancario();
    }

    /**
     * Not the same class as DAOMovimentoColaboradorCentroCusto from the next getter; the two names
     * differ only in word order.
     */
    public DAOMovimentoCentroCustoColaborador getDAOMovimentoCentroCustoColaborador() {
        return new DAOMovimentoCentroCustoColaborador();
    }

    /**
     * Returns DAOMovimentoColaboradorCentroCusto, distinct from the
     * DAOMovimentoCentroCustoColaborador of the getter before it.
     */
    public DAOMovimentoColaboradorCentroCusto getDAOMovimentoColaboradorCentroCusto() {
        return new DAOMovimentoColaboradorCentroCusto();
    }

    public DAOMovimentoFolha getDAOMovimentoFolha() {
        return new DAOMovimentoFolha();
    }

    public DAOMovimentoPneu getDAOMovimentoPneu() {
        return new DAOMovimentoPneu();
    }

    public DAOMultiplosVinculosFolha getDAOMultiplosVinculosFolha() {
        return new DAOMultiplosVinculosFolha();
    }

    /**
     * One of four NFCe getters; getDAONFceCaixa below has a lowercase e and is a different class
     * from this one.
     */
    public DAONFCeControleCaixa getDAONFCeControleCaixa() {
        return new DAONFCeControleCaixa();
    }

    public DAONFCeModeloFiscal getDAONFCeModeloFiscal() {
        return new DAONFCeModeloFiscal();
    }

    public DAONFCeOpcoes getDAONFCeOpcoes() {
        return new DAONFCeOpcoes();
    }

    /**
     * Spelled with NFce, a lowercase e, unlike the three NFCe getters before it.
     */
    public DAONFceCaixa getDAONFceCaixa() {
        return new DAONFceCaixa();
    }

    public DAONacionalidade getDAONacionalidade() {
        return new DAONacionalidade();
    }

    public DAONaoConformidade getDAONaoConformidade() {
        return new DAONaoConformidade();
    }

    public DAONaturezaOperacaoManifestoCte getDAONaturezaOperacaoManifestoCte() {
        return new DAONaturezaOperacaoManifestoCte();
    }

    public DAONaturezaOperacaoModFiscal getDAONaturezaOperacaoModFiscal() {
        return new DAONaturezaOperacaoModFiscal();
    }

    public DAONaturezaOperacaoPC getDAONaturezaOperacaoPC() {
        return new DAONaturezaOperacaoPC();
    }

    public DAONaturezaOperacaoTicketFiscal getDAONaturezaOperacaoTicketFiscal() {
        return new DAONaturezaOperacaoTicketFiscal();
    }

    public DAONaturezaReceitaPisCofins getDAONaturezaReceitaPisCofins() {
        return new DAONaturezaReceitaPisCofins();
    }

    public DAONaturezaRequisicao getDAONaturezaRequisicao() {
        return new DAONaturezaRequisicao();
    }

    public DAONcm getDAONcm() {
        return new DAONcm();
    }

    public DAONcmAliquotaUF getDAONcmAliquotaUF() {
        return new DAONcmAliquotaUF();
    }

    public DAONcmModFiscal getDAONcmModFiscal() {
        return new DAONcmModFiscal();
    }

    /**
     * Generic DAO over Nodo; no dedicated Nodo DAO class is handed out here.
     */
    public CoreGenericDAO getDAONodo() {
        return new CoreGenericDAO(Nodo.class);
    }

    /**
     * Generic DAO over NotaFiscalPropria, whereas getDAONotaFiscalTerceiros, next, returns a
     * dedicated class.
     */
    public CoreGenericDAO getDAONotaFiscalPropria() {
        return new CoreGenericDAO(NotaFiscalPropria.class);
    }

    public DAONotaFiscalTerceiros getDAONotaFiscalTerceiros() {
        return new DAONotaFiscalTerceiros();
    }

    public DAONumeroOsInicialTipoInspecao getDAONumeroOsInicialTipoInspecao() {
        return new DAONumeroOsInicialTipoInspecao();
    }

    public DAONumeroRazaoContaBancaria getDAONumeroRazaoContaBancaria() {
        return new DAONumeroRazaoContaBancaria();
    }

    public DAOOSOtimiza getDAOOSOtimiza() {
        return new DAOOSOtimiza();
    }

    public DAOObjectObsDinamica getDAOObjectObsDinamica() {
        return new DAOObjectObsDinamica();
    }

    public DAOObrigICMSDifalRecolher getDAOObrigICMSDifalRecolher() {
        return new DAOObrigICMSDifalRecolher();
    }

    public DAOObrigSubApuracaoIcms getDAOObrigSubApuracaoIcms() {
        return new DAOObrigSubApuracaoIcms();
    }

    public DAOObsCriticasRecepcaoMercadorias getDAOObsCriticasRecepcaoMercadorias() {
        return new DAOObsCriticasRecepcaoMercadorias();
    }

    public DAOObservacaoFaturamento getDAOObservacaoFaturamento() {
        return new DAOObservacaoFaturamento();
    }

    public DAOObservacaoProcessoImportacao getDAOObservacaoProcessoImportacao() {
        return new DAOObservacaoProcessoImportacao();
    }

    public DAOObservacaoTransportador getDAOObservacaoTransportador() {
        return new DAOObservacaoTransportador();
    }

    public DAOOcorrRetCnabFolha getDAOOcorrRetCnabFolha() {
        return new DAOOcorrRetCnabFolha();
    }

    public DAOOcorrenciaRetornoCnab getDAOOcorrenciaRetornoCnab() {
        return new DAOOcorrenciaRetornoCnab();
    }

    public DAOOpcoesCommunicator getDAOOpcoesCommunicator() {
        return new DAOOpcoesCommunicator();
    }

    public DAOOpcoesCompraSuprimentos getDAOOpcoesCompraSuprimentos() {
        return new DAOOpcoesCompraSuprimentos();
    }

    public DAOOpcoesContQualiProd getDAOOpcoesContQualiProd() {
        return new DAOOpcoesContQualiProd();
    }

    public DAOOpcoesContabeis getDAOOpcoesContabeis() {
        return new DAOOpcoesContabeis();
    }

    public DAOOpcoesContabeisBaixaTit getDAOOpcoesContabeisBaixaTit() {
        return new DAOOpcoesContabeisBaixaTit();
    }

    public DAOOpcoesContabeisFiscal getDAOOpcoesContabeisFiscal() {
        return new DAOOpcoesContabeisFiscal();
    }

    public DAOOpcoesContabeisTransp getDAOOpcoesContabeisTransp() {
        return new DAOOpcoesContabeisTransp();
    }

    public DAOOpcoesCtf getDAOOpcoesCtf() {
        return new DAOOpcoesCtf();
    }

    public DAOOpcoesCupomFiscal getDAOOpcoesCupomFiscal() {
        return new DAOOpcoesCupomFiscal();
    }

    public DAOOpcoesECommerce getDAOOpcoesECommerce() {
        return new DAOOpcoesECommerce();
    }

    public DAOOpcoesESocial getDAOOpcoesESocial() {
        return new DAOOpcoesESocial();
    }

    public DAOOpcoesFaturamento getDAOOpcoesFaturamento() {
        return new DAOOpcoesFaturamento();
    }

    public DAOOpcoesFaturamentoManifestoContratante getDAOOpcoesFaturamentoManifestoContratante() {
        return new DAOOpcoesFaturamentoManifestoContratante();
    }

    public DAOOpcoesFaturamentoManifestoCte getDAOOpcoesFaturamentoManifestoCte() {
        return new DAOOpcoesFaturamentoManifestoCte();
    }

    public DAOOpcoesFaturamentoTransp getDAOOpcoesFaturamentoTransp() {
        return new DAOOpcoesFaturamentoTransp();
    }

    public DAOOpcoesFinanceiras getDAOOpcoesFinanceiras() {
        return new DAOOpcoesFinanceiras();
    }

    public DAOOpcoesGerenciais getDAOOpcoesGerenciais() {
        return new DAOOpcoesGerenciais();
    }

    public DAOOpcoesInspecaoTipoInspecaoContNumeracao getDAOOpcoesInspecaoTipoInspecaoContNumeracao() {
        return new DAOOpcoesInspecaoTipoInspecaoContNumeracao();
    }

    public DAOOpcoesInspecaoVeicular getDAOOpcoesInspecaoVeicular() {
        return new DAOOpcoesInspecaoVeicular();
    }

    public DAOOpcoesInspecaoVeicularEscopo getDAOOpcoesInspecaoVeicularEscopo() {
        return new DAOOpcoesInspecaoVeicularEscopo();
    }

    public DAOOpcoesInspecaoVeicularVencimentos getDAOOpcoesInspecaoVeicularVencimentos() {
        return new DAOOpcoesInspecaoVeicularVencimentos();
    }

    public DAOOpcoesLocacao getDAOOpcoesLocacao() {
        return new DAOOpcoesLocacao();
    }

    public DAOOpcoesManutencEquip getDAOOpcoesManutencEquip() {
        return new DAOOpcoesManutencEquip();
    }

    public DAOOpcoesMobile getDAOOpcoesMobile() {
        return new DAOOpcoesMobile();
    }

    public DAOOpcoesPCP getDAOOpcoesPCP() {
        return new DAOOpcoesPCP();
    }

    public DAOOpcoesPatrimonio getDAOOpcoesPatrimonio() {
        return new DAOOpcoesPatrimonio();
    }

    public DAOOpcoesPatrimonioIncidenciaIcmsTotal getDAOOpcoesPatrimonioIncidenciaIcmsTotal() {
        return new DAOOpcoesPatrimonioIncidenciaIcmsTotal();
    }

    public DAOOpcoesPatrimonioIncidenciaIcmsTrib getDAOOpcoesPatrimonioIncidenciaIcmsTrib() {
        return new DAOOpcoesPatrimonioIncidenciaIcmsTrib();
    }

    public DAOOpcoesPedidoComercio getDAOOpcoesPedidoComercio() {
        return new DAOOpcoesPedidoComercio();
    }

    public DAOOpcoesPesquisa getDAOOpcoesPesquisa() {
        return new DAOOpcoesPesquisa();
    }

    public DAOOpcoesRelacionamento getDAOOpcoesRelacionamento() {
        return new DAOOpcoesRelacionamento();
    }

    public DAOOpcoesRelatorio getDAOOpcoesRelatorio() {
        return new DAOOpcoesRelatorio();
    }

    public DAOOpcoesRelatorioInspecaoVeicular getDAOOpcoesRelatorioInspecaoVeicular() {
        return new DAOOpcoesRelatorioInspecaoVeicular();
    }

    public DAOOpcoesSincMobileItem getDAOOpcoesSincMobileItem() {
        return new DAOOpcoesSincMobileItem();
    }

    public DAOOpcoesVenda getDAOOpcoesVenda() {
        return new DAOOpcoesVenda();
    }

    public DAOOperacoesRegimeCaixaSpedPisCofins getDAOOperacoesRegimeCaixaSpedPisCofins() {
        return new DAOOperacoesRegimeCaixaSpedPisCofins();
    }

    public DAOOperadoraLinhaTransporte getDAOOperadoraLinhaTransporte() {
        return new DAOOperadoraLinhaTransporte();
    }

    public DAOOrdemColeta getDAOOrdemColeta() {
        return new DAOOrdemColeta();
    }

    public DAOParamCodAuxProduto getDAOParamCodAuxProduto() {
        return new DAOParamCodAuxProduto();
    }

    public DAOParamContabilizacaoFolha getDAOParamContabilizacaoFolha() {
        return new DAOParamContabilizacaoFolha();
    }

    public DAOParamCtbModFiscalModeloFiscal getDAOParamCtbModFiscalModeloFiscal() {
        return new DAOParamCtbModFiscalModeloFiscal();
    }

    public DAOParamCtbModFiscalNatOperacao getDAOParamCtbModFiscalNatOperacao() {
        return new DAOParamCtbModFiscalNatOperacao();
    }

    public DAOParamCtbModFiscalSubEspecie getDAOParamCtbModFiscalSubEspecie() {
        return new DAOParamCtbModFiscalSubEspecie();
    }

    public DAOParamEventosRais getDAOParamEventosRais() {
        return new DAOParamEventosRais();
    }

    public DAOParamFinanFolhaCentroCusto getDAOParamFinanFolhaCentroCusto() {
        return new DAOParamFinanFolhaCentroCusto();
    }

    public DAOParamFinanFolhaTipoFolha getDAOParamFinanFolhaTipoFolha() {
        return new DAOParamFinanFolhaTipoFolha();
    }

    public DAOParamFinanTipoColaborador getDAOParamFinanTipoColaborador() {
        return new DAOParamFinanTipoColaborador();
    }

    public DAOParamNomeclaturaProdutoXML getDAOParamNomeclaturaProdutoXML() {
        return new DAOParamNomeclaturaProdutoXML();
    }

    /**
     * First of seven getters whose classes start with DAOParametrizacaoAmbienteTrabalhoFuncao;
     * each is its own class, built fresh per call.
     */
    public DAOParametrizacaoAmbienteTrabalhoFuncao getDAOParametrizacaoAmbienteTrabalhoFuncao() {
        return new DAOParametrizacaoAmbienteTrabalhoFuncao();
    }

    public DAOParametrizacaoAmbienteTrabalhoFuncaoAmbTrab getDAOParametrizacaoAmbienteTrabalhoFuncaoAmbTrab() {
        return new DAOParametrizacaoAmbienteTrabalhoFuncaoAmbTrab();
    }

    public DAOParametrizacaoAmbienteTrabalhoFuncaoAtivid getDAOParametrizacaoAmbienteTrabalhoFuncaoAtivid() {
        return new DAOParametrizacaoAmbienteTrabalhoFuncaoAtivid();
    }

    public DAOParametrizacaoAmbienteTrabalhoFuncaoEquipIn getDAOParametrizacaoAmbienteTrabalhoFuncaoEquipIn() {
        return new DAOParametrizacaoAmbienteTrabalhoFuncaoEquipIn();
    }

    public DAOParametrizacaoAmbienteTrabalhoFuncaoFatRisco getDAOParametrizacaoAmbienteTrabalhoFuncaoFatRisco() {
        return new DAOParametrizacaoAmbienteTrabalhoFuncaoFatRisco();
    }

    public DAOParametrizacaoAmbienteTrabalhoFuncaoFuncao getDAOParametrizacaoAmbienteTrabalhoFuncaoFuncao() {
        return new DAOParametrizacaoAmbienteTrabalhoFuncaoFuncao();
    }

    public DAOParametrizacaoAmbienteTrabalhoFuncaoMedico getDAOParametrizacaoAmbienteTrabalhoFuncaoMedico() {
        return new DAOParametrizacaoAmbienteTrabalhoFuncaoMedico();
    }

    public DAOParametrizacaoCnab getDAOParametrizacaoCnab() {
        return new DAOParametrizacaoCnab();
    }

    public DAOParametrizacaoCtbComProd getDAOParametrizacaoCtbComProd() {
        return new DAOParametrizacaoCtbComProd();
    }

    public DAOParametrizacaoCtbModFiscal getDAOParametrizacaoCtbModFiscal() {
        return new DAOParametrizacaoCtbModFiscal();
    }

    public DAOParametrizacaoCtbProduto getDAOParametrizacaoCtbProduto() {
        return new DAOParametrizacaoCtbProduto();
    }

    public DAOParametrizacaoCtbRequisicao getDAOParametrizacaoCtbRequisicao() {
        return new DAOParametrizacaoCtbRequisicao();
    }

    public DAOParametrizacaoCtbSubEspecie getDAOParametrizacaoCtbSubEspecie() {
        return new DAOParametrizacaoCtbSubEspecie();
    }

    public DAOParametrizacaoFinanceiraFolha getDAOParametrizacaoFinanceiraFolha() {
        return new DAOParametrizacaoFinanceiraFolha();
    }

    public DAOPedido getDAOPedido() {
        return new DAOPedido();
    }

    public DAOPedidoAlmoxarifado getDAOPedidoAlmoxarifado() {
        return new DAOPedidoAlmoxarifado();
    }

    public DAOPerfilIntegracaoPonto getDAOPerfilIntegracaoPonto() {
        return new DAOPerfilIntegracaoPonto();
    }

    public DAOPeriodicidade getDAOPeriodicidade() {
        return new DAOPeriodicidade();
    }

    public DAOPeriodoEmissaoCTe getDAOPeriodoEmissaoCTe() {
        return new DAOPeriodoEmissaoCTe();
    }

    public DAOPeriodoEmissaoManifestoCte getDAOPeriodoEmissaoManifestoCte() {
        return new DAOPeriodoEmissaoManifestoCte();
    }

    public DAOPeriodoEmissaoNFe getDAOPeriodoEmissaoNFe() {
        return new DAOPeriodoEmissaoNFe();
    }

    public DAOPeriodoFaturamento getDAOPeriodoFaturamento() {
        return new DAOPeriodoFaturamento();
    }

    public DAOPeriodoFerias getDAOPeriodoFerias() {
        return new DAOPeriodoFerias();
    }

    public DAOPeriodoFolhaPagamento getDAOPeriodoFolhaPagamento() {
        return new DAOPeriodoFolhaPagamento();
    }

    public DAOPeriodoProducao getDAOPeriodoProducao() {
        return new DAOPeriodoProducao();
    }

    public DAOPesquisa getDAOPesquisa() {
        return new DAOPesquisa();
    }

    public DAOPesquisaEfetuada getDAOPesquisaEfetuada() {
        return new DAOPesquisaEfetuada();
    }

    /**
     * A new DAOPessoa on each call; getDAOPessoaTransporte, next, returns a separate class.
     */
    public DAOPessoa getDAOPessoa() {
        return new DAOPessoa();
    }

    public DAOPessoaTransporte getDAOPessoaTransporte() {
        return new DAOPessoaTransporte();
    }

    public DAOPinoRei getDAOPinoRei() {
        return new DAOPinoRei();
    }

    public DAOPlanoContaSpedFCont getDAOPlanoContaSpedFCont() {
        return new DAOPlanoContaSpedFCont();
    }

    public DAOPosicaoMotor getDAOPosicaoMotor() {
        return new DAOPosicaoMotor();
    }

    public DAOPreLeituraProdutosAtivos getDAOPreLeituraProdutosAtivos() {
        return new DAOPreLeituraProdutosAtivos();
    }

    /**
     * Generic DAO over PreTabelaPrecoBase, while getDAOTabelaPrecoBase and getDAOLogTabPrecoBase
     * return dedicated classes.
     */
    public CoreGenericDAO getDAOPreTabelaPrecoBase() {
        return new CoreGenericDAO(PreTabelaPrecoBase.class);
    }

    public DAOPreVendaCupomFiscal getDAOPreVendaCupomFiscal() {
        return new DAOPreVendaCupomFiscal();
    }

    public DAOProcessoDescontaminacao getDAOProcessoDescontaminacao() {
        return new DAOProcessoDescontaminacao();
    }

    /**
     * A new DAOProduto each time; the product-related getters around it each return their own
     * class.
     */
    public DAOProduto getDAOProduto() {
        return new DAOProduto();
    }

    /**
     * Generic DAO over RegiaoTabPrecoDinamica.
     */
    public CoreGenericDAO getDAORegiaoTabPrecoDinamica() {
        return new CoreGenericDAO(RegiaoTabPrecoDinamica.class);
    }

    public DAORemessaCnabCobranca getDAORemessaCnabCobranca() {
        return new DAORemessaCnabCobranca();
    }

    /**
     * Generic DAO over Representante, while getDAOClassificacaoRepresentantes returns a dedicated
     * class.
     */
    public CoreGenericDAO getDAORepresentante() {
        return new CoreGenericDAO(Representante.class);
    }

    /**
     * Generic DAO over RetornoCnabCobrancaTitulosNaoBaixados; getDAOArquivoRetornoCnab and
     * getDAOItemRetornoCnab return dedicated classes.
     */
    public CoreGenericDAO getDAORetornoCnabCobrancaTitulosNaoBaixados() {
        return new CoreGenericDAO(RetornoCnabCobrancaTitulosNaoBaixados.class);
    }

    public DAORotaClienteItem getDAORotaClienteItem() {
        return new DAORotaClienteItem();
    }

    public DAORotaClientePedido getDAORotaClientePedido() {
        return new DAORotaClientePedido();
    }

    /**
     * First of three Rubricas getters, each wrapping its own entity class in a generic DAO.
     */
    public CoreGenericDAO getDAORubricas1200() {
        return new CoreGenericDAO(Rubricas1200.class);
    }

    /**
     * Same construction as getDAORubricas1200, with Rubricas1210 as the entity.
     */
    public CoreGenericDAO getDAORubricas1210() {
        return new CoreGenericDAO(Rubricas1210.class);
    }

    /**
     * Third Rubricas getter, built around RubricasFerias.
     */
    public CoreGenericDAO getDAORubricasFerias() {
        return new CoreGenericDAO(RubricasFerias.class);
    }

    public DAOSaldoEstProprio getDAOSaldoEstProprio() {
        return new DAOSaldoEstProprio();
    }

    /**
     * Named SaneamentoDadosEsocial, but the entity passed is SaneamentoDadosColaborador;
     * getDAOItemSaneamentoDados returns a dedicated class.
     */
    public CoreGenericDAO getDAOSaneamentoDadosEsocial() {
        return new CoreGenericDAO(SaneamentoDadosColaborador.class);
    }

    /**
     * First of five getters whose classes start with DAOSecf; each returns a separate class.
     */
    public DAOSecfTabelaDinamica getDAOSecfTabelaDinamica() {
        return new DAOSecfTabelaDinamica();
    }

    public DAOSecfTipoECF getDAOSecfTipoECF() {
        return new DAOSecfTipoECF();
    }

    public DAOSecfTipoEscrituracao getDAOSecfTipoEscrituracao() {
        return new DAOSecfTipoEscrituracao();
    }

    public DAOSecfTipoPessoaJuridica getDAOSecfTipoPessoaJuridica() {
        return new DAOSecfTipoPessoaJuridica();
    }

    public DAOSecfVersao getDAOSecfVersao() {
        return new DAOSecfVersao();
    }

    public DAOSegundaViaDocumento getDAOSegundaViaDocumento() {
        return new DAOSegundaViaDocumento();
    }

    public DAOSeguroCTeCliente getDAOSeguroCTeCliente() {
        return new DAOSeguroCTeCliente();
    }

    public DAOSerialSistema getDAOSerialSistema() {
        return new DAOSerialSistema();
    }

    public DAOServicoRPS getDAOServicoRPS() {
        return new DAOServicoRPS();
    }

    public DAOServidorAcessoRemoto getDAOServidorAcessoRemoto() {
        return new DAOServidorAcessoRemoto();
    }

    public DAOServidorEmail getDAOServidorEmail() {
        return new DAOServidorEmail();
    }

    public DAOServidorFTP getDAOServidorFTP() {
        return new DAOServidorFTP();
    }

    public DAOSindicato getDAOSindicato() {
        return new DAOSindicato();
    }

    public DAOSituacaoCliente getDAOSituacaoCliente() {
        return new DAOSituacaoCliente();
    }

    public DAOSituacaoColaborador getDAOSituacaoColaborador() {
        return new DAOSituacaoColaborador();
    }

    public DAOSituacaoCotacaoCompra getDAOSituacaoCotacaoCompra() {
        return new DAOSituacaoCotacaoCompra();
    }

    public DAOSituacaoCotacaoVendas getDAOSituacaoCotacaoVendas() {
        return new DAOSituacaoCotacaoVendas();
    }

    public DAOSituacaoDocumento getDAOSituacaoDocumento() {
        return new DAOSituacaoDocumento();
    }

    public DAOSituacaoInspecaoVeicular getDAOSituacaoInspecaoVeicular() {
        return new DAOSituacaoInspecaoVeicular();
    }

    public DAOSituacaoItemPedido getDAOSituacaoItemPedido() {
        return new DAOSituacaoItemPedido();
    }

    public DAOSituacaoManifestoNFe getDAOSituacaoManifestoNFe() {
        return new DAOSituacaoManifestoNFe();
    }

    public DAOSituacaoTitulo getDAOSituacaoTitulo() {
        return new DAOSituacaoTitulo();
    }

    public DAOSpedContabilTipoDoc getDAOSpedContabilTipoDoc() {
        return new DAOSpedContabilTipoDoc();
    }

    public DAOSpedEcf getDAOSpedEcf() {
        return new DAOSpedEcf();
    }

    public DAOSpedFiscal getDAOSpedFiscal() {
        return new DAOSpedFiscal();
    }

    public DAOSpedFiscalExportacao getDAOSpedFiscalExportacao() {
        return new DAOSpedFiscalExportacao();
    }

    public DAOSpedFiscalTipoConhecimentoEmbarque getDAOSpedFiscalTipoConhecimentoEmbarque() {
        return new DAOSpedFiscalTipoConhecimentoEmbarque();
    }

    public DAOSpedPisCofins getDAOSpedPisCofins() {
        return new DAOSpedPisCofins();
    }

    public DAOStatusCooperado getDAOStatusCooperado() {
        return new DAOStatusCooperado();
    }

    public DAOStatusDocImportacao getDAOStatusDocImportacao() {
        return new DAOStatusDocImportacao();
    }

    public DAOStatusExameColaborador getDAOStatusExameColaborador() {
        return new DAOStatusExameColaborador();
    }

    public DAOStatusFinanceiroImportacao getDAOStatusFinanceiroImportacao() {
        return new DAOStatusFinanceiroImportacao();
    }

    public DAOStatusFisicoImportacao getDAOStatusFisicoImportacao() {
        return new DAOStatusFisicoImportacao();
    }

    public DAOStatusFolhaPagamento getDAOStatusFolhaPagamento() {
        return new DAOStatusFolhaPagamento();
    }

    public DAOStatusIntegracaoPonto getDAOStatusIntegracaoPonto() {
        return new DAOStatusIntegracaoPonto();
    }

    public DAOStatusOrdemCompra getDAOStatusOrdemCompra() {
        return new DAOStatusOrdemCompra();
    }

    public DAOSubApuracaoICMS getDAOSubApuracaoICMS() {
        return new DAOSubApuracaoICMS();
    }

    public DAOSubEspecie getDAOSubEspecie() {
        return new DAOSubEspecie();
    }

    public DAOSubLocalizacaoProduto getDAOSubLocalizacaoProduto() {
        return new DAOSubLocalizacaoProduto();
    }

    /**
     * First of five getters whose classes start with DAOSubprojeto; each is built on its own, so
     * one gives no access to another.
     */
    public DAOSubprojeto getDAOSubprojeto() {
        return new DAOSubprojeto();
    }

    public DAOSubprojetoTarefas getDAOSubprojetoTarefas() {
        return new DAOSubprojetoTarefas();
    }

    public DAOSubprojetoTarefasResp getDAOSubprojetoTarefasResp() {
        return new DAOSubprojetoTarefasResp();
    }

    public DAOSubprojetoTarefasStat getDAOSubprojetoTarefasStat() {
        return new DAOSubprojetoTarefasStat();
    }

    public DAOSubprojetoTarefasTempo getDAOSubprojetoTarefasTempo() {
        return new DAOSubprojetoTarefasTempo();
    }

    public DAOSuiteVersao getDAOSuiteVersao() {
        return new DAOSuiteVersao();
    }

    public DAOSuspensaoFerias getDAOSuspensaoFerias() {
        return new DAOSuspensaoFerias();
    }

    public DAOTabelaAtualizacaoPlanoSaude getDAOTabelaAtualizacaoPlanoSaude() {
        return new DAOTabelaAtualizacaoPlanoSaude();
    }

    /**
     * Generic DAO over TabelaINSS; getDAOTabelaIRRF, next, uses the same construction with
     * TabelaIRRF.
     */
    public CoreGenericDAO getDAOTabelaINSS() {
        return new CoreGenericDAO(TabelaINSS.class);
    }

    /**
     * Generic DAO over TabelaIRRF.
     */
    public CoreGenericDAO getDAOTabelaIRRF() {
        return new CoreGenericDAO(TabelaIRRF.class);
    }

    /**
     * A dedicated class, unlike the generic DAO over PreTabelaPrecoBase from
     * getDAOPreTabelaPrecoBase.
     */
    public DAOTabelaPrecoBase getDAOTabelaPrecoBase() {
        return new DAOTabelaPrecoBase();
    }

    public DAOTabelaPrecoBaseProduto getDAOTabelaPrecoBaseProduto() {
        return new DAOTabelaPrecoBaseProduto();
    }

    public DAOTabelaPrecoCodigo getDAOTabelaPrecoCodigo() {
        return new DAOTabelaPrecoCodigo();
    }

    public DAOTabelaPrecoCupomFiscalProduto getDAOTabelaPrecoCupomFiscalProduto() {
        return new DAOTabelaPrecoCupomFiscalProduto();
    }

    public DAOTabelaPrecoCupomKit getDAOTabelaPrecoCupomKit() {
        return new DAOTabelaPrecoCupomKit();
    }

    public DAOTabelaPrecoEscopo getDAOTabelaPrecoEscopo() {
        return new DAOTabelaPrecoEscopo();
    }

    public DAOTabelaPrecoEscopoItem getDAOTabelaPrecoEscopoItem() {
        return new DAOTabelaPrecoEscopoItem();
    }

    public DAOTabelaPrecoPessoaGrupoProdutos getDAOTabelaPrecoPessoaGrupoProdutos() {
        return new DAOTabelaPrecoPessoaGrupoProdutos();
    }

    public DAOTabelaPrecoPromoCupom getDAOTabelaPrecoPromoCupom() {
        return new DAOTabelaPrecoPromoCupom();
    }

    public DAOTabelaPrecoPromoCupomItem getDAOTabelaPrecoPromoCupomItem() {
        return new DAOTabelaPrecoPromoCupomItem();
    }

    public DAOTabelaPrecosFinamica getDAOTabelaPrecosFinamica() {
        return new DAOTabelaPrecosFinamica();
    }

    public DAOTabelaPrecosFinamicaCond getDAOTabelaPrecosFinamicaCond() {
        return new DAOTabelaPrecosFinamicaCond();
    }

    public DAOTabelaProcessosEsoc getDAOTabelaProcessosEsoc() {
        return new DAOTabelaProcessosEsoc();
    }

    public DAOTabelaRubricasHomolognet getDAOTabelaRubricasHomolognet() {
        return new DAOTabelaRubricasHomolognet();
    }

    public DAOTagCartCorrecaoFilho getDAOTagCartCorrecaoFilho() {
        return new DAOTagCartCorrecaoFilho();
    }

    public DAOTagCartCorrecaoPai getDAOTagCartCorrecaoPai() {
        return new DAOTagCartCorrecaoPai();
    }

    public DAOTerminoTrabalhadorSemVinculo getDAOTerminoTrabalhadorSemVinculo() {
        return new DAOTerminoTrabalhadorSemVinculo();
    }

    public DAOTicketAtendimentoTouch getDAOTicketAtendimentoTouch() {
        return new DAOTicketAtendimentoTouch();
    }

    public DAOTicketFiscal getDAOTicketFiscal() {
        return new DAOTicketFiscal();
    }

    public DAOTicketFiscalTerceiros getDAOTicketFiscalTerceiros() {
        return new DAOTicketFiscalTerceiros();
    }

    public DAOTipoAdmissaoCaged getDAOTipoAdmissaoCaged() {
        return new DAOTipoAdmissaoCaged();
    }

    public DAOTipoAdmissaoRais getDAOTipoAdmissaoRais() {
        return new DAOTipoAdmissaoRais();
    }

    public DAOTipoAdvertencia getDAOTipoAdvertencia() {
        return new DAOTipoAdvertencia();
    }

    public DAOTipoAjusteApuracaoIcmsDifal getDAOTipoAjusteApuracaoIcmsDifal() {
        return new DAOTipoAjusteApuracaoIcmsDifal();
    }

    public DAOTipoAjusteICMSDocFiscal getDAOTipoAjusteICMSDocFiscal() {
        return new DAOTipoAjusteICMSDocFiscal();
    }

    public DAOTipoAlteracaoMovimentoFolha getDAOTipoAlteracaoMovimentoFolha() {
        return new DAOTipoAlteracaoMovimentoFolha();
    }

    public DAOTipoAlteracaoSalarial getDAOTipoAlteracaoSalarial() {
        return new DAOTipoAlteracaoSalarial();
    }

    public DAOTipoAlteracaoTitulo getDAOTipoAlteracaoTitulo() {
        return new DAOTipoAlteracaoTitulo();
    }

    public DAOTipoAplicacaoAcessoRemoto getDAOTipoAplicacaoAcessoRemoto() {
        return new DAOTipoAplicacaoAcessoRemoto();
    }

    public DAOTipoApontamentoKM getDAOTipoApontamentoKM() {
        return new DAOTipoApontamentoKM();
    }

    public DAOTipoAposentadoriaEspecial getDAOTipoAposentadoriaEspecial() {
        return new DAOTipoAposentadoriaEspecial();
    }

    public DAOTipoArquivo getDAOTipoArquivo() {
        return new DAOTipoArquivo();
    }

    public DAOTipoBandeiraTEF getDAOTipoBandeiraTEF() {
        return new DAOTipoBandeiraTEF();
    }

    public DAOTipoCalculo getDAOTipoCalculo() {
        return new DAOTipoCalculo();
    }

    public DAOTipoCalculoEvento getDAOTipoCalculoEvento() {
        return new DAOTipoCalculoEvento();
    }

    public DAOTipoCaracteristicaProduto getDAOTipoCaracteristicaProduto() {
        return new DAOTipoCaracteristicaProduto();
    }

    public DAOTipoCarroceriaVeiculo getDAOTipoCarroceriaVeiculo() {
        return new DAOTipoCarroceriaVeiculo();
    }

    public DAOTipoCheckInOutVisita getDAOTipoCheckInOutVisita() {
        return new DAOTipoCheckInOutVisita();
    }

    public DAOTipoCnab getDAOTipoCnab() {
        return new DAOTipoCnab();
    }

    public DAOTipoColaborador getDAOTipoColaborador() {
        return new DAOTipoColaborador();
    }

    public DAOTipoCompensacaoChTerceiros getDAOTipoCompensacaoChTerceiros() {
        return new DAOTipoCompensacaoChTerceiros();
    }

    public DAOTipoConfNFTerceirosProduto getDAOTipoConfNFTerceirosProduto() {
        return new DAOTipoConfNFTerceirosProduto();
    }

    public DAOTipoControle getDAOTipoControle() {
        return new DAOTipoControle();
    }

    public DAOTipoControleQualidade getDAOTipoControleQualidade() {
        return new DAOTipoControleQualidade();
    }

    public DAOTipoCooperado getDAOTipoCooperado() {
        return new DAOTipoCooperado();
    }

    public DAOTipoDependente getDAOTipoDependente() {
        return new DAOTipoDependente();
    }

    public DAOTipoDiagnosticoOS getDAOTipoDiagnosticoOS() {
        return new DAOTipoDiagnosticoOS();
    }

    public DAOTipoDoc getDAOTipoDoc() {
        return new DAOTipoDoc();
    }

    public DAOTipoDocAntCTe getDAOTipoDocAntCTe() {
        return new DAOTipoDocAntCTe();
    }

    public DAOTipoEmissaoManifestoCte getDAOTipoEmissaoManifestoCte() {
        return new DAOTipoEmissaoManifestoCte();
    }

    public DAOTipoEquipamento getDAOTipoEquipamento() {
        return new DAOTipoEquipamento();
    }

    public DAOTipoEstabilidade getDAOTipoEstabilidade() {
        return new DAOTipoEstabilidade();
    }

    public DAOTipoEventoAdmissao getDAOTipoEventoAdmissao() {
        return new DAOTipoEventoAdmissao();
    }

    public DAOTipoEventoDirf getDAOTipoEventoDirf() {
        return new DAOTipoEventoDirf();
    }

    public DAOTipoEventoEsocial getDAOTipoEventoEsocial() {
        return new DAOTipoEventoEsocial();
    }

    public DAOTipoEventoReinf getDAOTipoEventoReinf() {
        return new DAOTipoEventoReinf();
    }

    public DAOTipoFrete getDAOTipoFrete() {
        return new DAOTipoFrete();
    }

    public DAOTipoHoraRelTouch getDAOTipoHoraRelTouch() {
        return new DAOTipoHoraRelTouch();
    }

    public DAOTipoInspecao getDAOTipoInspecao() {
        return new DAOTipoInspecao();
    }

    public DAOTipoIntermedioImportacao getDAOTipoIntermedioImportacao() {
        return new DAOTipoIntermedioImportacao();
    }

    public DAOTipoItemContratoLocacao getDAOTipoItemContratoLocacao() {
        return new DAOTipoItemContratoLocacao();
    }

    public DAOTipoItemModeloFichaTecnica getDAOTipoItemModeloFichaTecnica() {
        return new DAOTipoItemModeloFichaTecnica();
    }

    public DAOTipoLogradouroEndereco getDAOTipoLogradouroEndereco() {
        return new DAOTipoLogradouroEndereco();
    }

    public DAOTipoMedidaCargaCte getDAOTipoMedidaCargaCte() {
        return new DAOTipoMedidaCargaCte();
    }

    public DAOTipoMovimentoPneu getDAOTipoMovimentoPneu() {
        return new DAOTipoMovimentoPneu();
    }

    public DAOTipoNumeroEndereco getDAOTipoNumeroEndereco() {
        return new DAOTipoNumeroEndereco();
    }

    public DAOTipoOcorrenciaLancamentoFrete getDAOTipoOcorrenciaLancamentoFrete() {
        return new DAOTipoOcorrenciaLancamentoFrete();
    }

    public DAOTipoOcorrenciaPonto getDAOTipoOcorrenciaPonto() {
        return new DAOTipoOcorrenciaPonto();
    }

    public DAOTipoOperacao getDAOTipoOperacao() {
        return new DAOTipoOperacao();
    }

    public DAOTipoOperacaoAutorizacaoRetirada getDAOTipoOperacaoAutorizacaoRetirada() {
        return new DAOTipoOperacaoAutorizacaoRetirada();
    }

    public DAOTipoPagamento getDAOTipoPagamento() {
        return new DAOTipoPagamento();
    }

    public DAOTipoPagamentoFolha getDAOTipoPagamentoFolha() {
        return new DAOTipoPagamentoFolha();
    }

    public DAOTipoPagamentoNFe getDAOTipoPagamentoNFe() {
        return new DAOTipoPagamentoNFe();
    }

    public DAOTipoPagamentoPensao getDAOTipoPagamentoPensao() {
        return new DAOTipoPagamentoPensao();
    }

    public DAOTipoParamCodAuxProduto getDAOTipoParamCodAuxProduto() {
        return new DAOTipoParamCodAuxProduto();
    }

    public DAOTipoParentescoColaborador getDAOTipoParentescoColaborador() {
        return new DAOTipoParentescoColaborador();
    }

    public DAOTipoPergResp getDAOTipoPergResp() {
        return new DAOTipoPergResp();
    }

    public DAOTipoPerguntaPesquisa getDAOTipoPerguntaPesquisa() {
        return new DAOTipoPerguntaPesquisa();
    }

    public DAOTipoPesquisa getDAOTipoPesquisa() {
        return new DAOTipoPesquisa();
    }

    public DAOTipoProducao getDAOTipoProducao() {
        return new DAOTipoProducao();
    }

    public DAOTipoProducaoSped getDAOTipoProducaoSped() {
        return new DAOTipoProducaoSped();
    }

    public DAOTipoPunicaoAdvertencia getDAOTipoPunicaoAdvertencia() {
        return new DAOTipoPunicaoAdvertencia();
    }

    public DAOTipoRecolhimentoPrevidencia getDAOTipoRecolhimentoPrevidencia() {
        return new DAOTipoRecolhimentoPrevidencia();
    }

    public DAOTipoRecursoPCP getDAOTipoRecursoPCP() {
        return new DAOTipoRecursoPCP();
    }

    public DAOTipoReembolsoContSistemas getDAOTipoReembolsoContSistemas() {
        return new DAOTipoReembolsoContSistemas();
    }

    public DAOTipoRegimePrevidenciario getDAOTipoRegimePrevidenciario() {
        return new DAOTipoRegimePrevidenciario();
    }

    public DAOTipoRegimeTrabalhista getDAOTipoRegimeTrabalhista() {
        return new DAOTipoRegimeTrabalhista();
    }

    public DAOTipoRemessaCnab getDAOTipoRemessaCnab() {
        return new DAOTipoRemessaCnab();
    }

    public DAOTipoRodadoVeiculo getDAOTipoRodadoVeiculo() {
        return new DAOTipoRodadoVeiculo();
    }

    public DAOTipoSalario getDAOTipoSalario() {
        return new DAOTipoSalario();
    }

    public DAOTipoServicoCnabPagamento getDAOTipoServicoCnabPagamento() {
        return new DAOTipoServicoCnabPagamento();
    }

    public DAOTipoTransportadorMDFe getDAOTipoTransportadorMDFe() {
        return new DAOTipoTransportadorMDFe();
    }

    public DAOTipoTransporteImportacao getDAOTipoTransporteImportacao() {
        return new DAOTipoTransporteImportacao();
    }

    public DAOTipoTributacaoItemCPFiscal getDAOTipoTributacaoItemCPFiscal() {
        return new DAOTipoTributacaoItemCPFiscal();
    }

    public DAOTipoUtilizacaoCreditoFiscal getDAOTipoUtilizacaoCreditoFiscal() {
        return new DAOTipoUtilizacaoCreditoFiscal();
    }

    public DAOTipoValorCalculoCiap getDAOTipoValorCalculoCiap() {
        return new DAOTipoValorCalculoCiap();
    }

    public DAOTipoVariavelCodAuxProduto getDAOTipoVariavelCodAuxProduto() {
        return new DAOTipoVariavelCodAuxProduto();
    }

    public DAOTipoVeiculo getDAOTipoVeiculo() {
        return new DAOTipoVeiculo();
    }

    public DAOTipoVeiculoCte getDAOTipoVeiculoCte() {
        return new DAOTipoVeiculoCte();
    }

    public DAOTipoViaVeiculo getDAOTipoViaVeiculo() {
        return new DAOTipoViaVeiculo();
    }

    /**
     * A new DAOTitulo each call; the other Titulo-named getters, such as getDAOTituloBaixaCartao
     * and getDAOLogTitulos, return different types.
     */
    public DAOTitulo getDAOTitulo() {
        return new DAOTitulo();
    }

    public DAOTituloArquivoSerasa getDAOTituloArquivoSerasa() {
        return new DAOTituloArquivoSerasa();
    }

    public DAOTituloBaixaCartao getDAOTituloBaixaCartao() {
        return new DAOTituloBaixaCartao();
    }

    public DAOTomadorPrestadorRps getDAOTomadorPrestadorRps() {
        return new DAOTomadorPrestadorRps();
    }

    public DAOTomadorPrestadorRpsCentroCusto getDAOTomadorPrestadorRpsCentroCusto() {
        return new DAOTomadorPrestadorRpsCentroCusto();
    }

    public DAOTopicoAjuda getDAOTopicoAjuda() {
        return new DAOTopicoAjuda();
    }

    public DAOTransfEstoqueOSEnc getDAOTransfEstoqueOSEnc() {
        return new DAOTransfEstoqueOSEnc();
    }

    public DAOTransfEstoqueOSLin getDAOTransfEstoqueOSLin() {
        return new DAOTransfEstoqueOSLin();
    }

    public DAOTransfEstoquePCPLin getDAOTransfEstoquePCPLin() {
        return new DAOTransfEstoquePCPLin();
    }

    public DAOTransfEstoquePCPSobEnc getDAOTransfEstoquePCPSobEnc() {
        return new DAOTransfEstoquePCPSobEnc();
    }

    public DAOTransfProdAtivos getDAOTransfProdAtivos() {
        return new DAOTransfProdAtivos();
    }

    public DAOTransferenciaCentroEstoque getDAOTransferenciaCentroEstoque() {
        return new DAOTransferenciaCentroEstoque();
    }

    public DAOTransferenciaColaboradorCentroCusto getDAOTransferenciaColaboradorCentroCusto() {
        return new DAOTransferenciaColaboradorCentroCusto();
    }

    public DAOTransferenciaContaValor getDAOTransferenciaContaValor() {
        return new DAOTransferenciaContaValor();
    }

    public DAOTransportador getDAOTransportador() {
        return new DAOTransportador();
    }

    public DAOTransportadorAgregado getDAOTransportadorAgregado() {
        return new DAOTransportadorAgregado();
    }

    public DAOTreinamentoContSistemas getDAOTreinamentoContSistemas() {
        return new DAOTreinamentoContSistemas();
    }

    public DAOTrocaHorarioColaborador getDAOTrocaHorarioColaborador() {
        return new DAOTrocaHorarioColaborador();
    }

    public DAOUnidadeFatCliente getDAOUnidadeFatCliente() {
        return new DAOUnidadeFatCliente();
    }

    public DAOUnidadeFatConversao getDAOUnidadeFatConversao() {
        return new DAOUnidadeFatConversao();
    }

    public DAOUnidadeFatTransporte getDAOUnidadeFatTransporte() {
        return new DAOUnidadeFatTransporte();
    }

    public DAOUnidadeFaturamentoFornecedor getDAOUnidadeFaturamentoFornecedor() {
        return new DAOUnidadeFaturamentoFornecedor();
    }

    public DAOUnidadeFederativa getDAOUnidadeFederativa() {
        return new DAOUnidadeFederativa();
    }

    public DAOUnidadeMedidaFCI getDAOUnidadeMedidaFCI() {
        return new DAOUnidadeMedidaFCI();
    }

    public DAOUnificacaoPedido getDAOUnificacaoPedido() {
        return new DAOUnificacaoPedido();
    }

    /**
     * A new DAOUsuario each call; getUsuarioConectadoDAO, at the end, is a different class.
     */
    public DAOUsuario getDAOUsuario() {
        return new DAOUsuario();
    }

    public DAOValorFichaTecGrupoProdutos getDAOValorFichaTecGrupoProdutos() {
        return new DAOValorFichaTecGrupoProdutos();
    }

    public DAOValorFixoDadoAdicional getDAOValorFixoDadoAdicional() {
        return new DAOValorFixoDadoAdicional();
    }

    public DAOValoresFichaLoteFab getDAOValoresFichaLoteFab() {
        return new DAOValoresFichaLoteFab();
    }

    public DAOVeiculo getDAOVeiculo() {
        return new DAOVeiculo();
    }

    public DAOVendaServicosTouchBancoHoras getDAOVendaServicosTouchBancoHoras() {
        return new DAOVendaServicosTouchBancoHoras();
    }

    public DAOVerbaVendaRepItem getDAOVerbaVendaRepItem() {
        return new DAOVerbaVendaRepItem();
    }

    public DAOVerbasRescisorias getDAOVerbasRescisorias() {
        return new DAOVerbasRescisorias();
    }

    public DAOVersaoServidorNFSe getDAOVersaoServidorNFSe() {
        return new DAOVersaoServidorNFSe();
    }

    /**
     * The only getter whose type ends rather than starts with DAO; like the others, it builds a
     * new object per call.
     */
    public UsuarioConectadoDAO getUsuarioConectadoDAO() {
        return new UsuarioConectadoDAO();
    }
}

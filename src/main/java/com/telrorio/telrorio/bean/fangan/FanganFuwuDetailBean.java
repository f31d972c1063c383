package com.telrorio.telrorio.bean.fangan;

import com.telrorio.telrorio.param.FileInfoDTO;

import java.util.List;

/**
 * A solution-service order (or the caller's saved draft of one). status: 1 assigning an advisor, 2
 * advisor assigned, 3 quoted and waiting for payment, 4 paid and in service, 5 delivered and
 * awaiting confirmation, 6 done, 7 closed, 8 refunded. solQuotedPriceInfo is set from status 3 on,
 * solSubmitInfo once the advisor delivered.
 */
public class FanganFuwuDetailBean {

    private Integer id;
    private String solName;
    private Integer solTypeId;
    private List<Integer> solTypeItemIdList;
    /**
     * Names of the chosen items, joined for display.
     */
    private String itemNameStr;
    private String description;
    private Integer provinceId;
    private String provinceName;
    private Integer cityId;
    private String cityName;
    private String createTime;
    private int status;
    /**
     * User id of the advisor; payments go to this user.
     */
    private Integer consultantId;
    private String consultantName;
    private String consultantMobile;
    private String avatar;
    private String vipIcon;
    private List<SolutionFileListDTO> solutionFileList;
    private SolQuotedPriceInfoDTO solQuotedPriceInfo;
    private SolSubmitInfoDTO solSubmitInfo;

    public Integer getId() {
        return id;
    }

    public String getSolName() {
        return solName;
    }

    public Integer getSolTypeId() {
        return solTypeId;
    }

    public List<Integer> getSolTypeItemIdList() {
        return solTypeItemIdList;
    }

    public String getItemNameStr() {
        return itemNameStr;
    }

    public String getDescription() {
        return description;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public Integer getConsultantId() {
        return consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getConsultantMobile() {
        return consultantMobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public List<SolutionFileListDTO> getSolutionFileList() {
        return solutionFileList;
    }

    public SolQuotedPriceInfoDTO getSolQuotedPriceInfo() {
        return solQuotedPriceInfo;
    }

    public SolSubmitInfoDTO getSolSubmitInfo() {
        return solSubmitInfo;
    }

    /**
     * An attachment of the order: the same {id, fileUrl, oldName} object as FileInfoDTO, whose
     * members it uses unchanged.
     */
    public static class SolutionFileListDTO extends FileInfoDTO {

    }

    /**
     * The advisor's quote.
     */
    public static class SolQuotedPriceInfoDTO {

        /**
         * Price in yuan as text.
         */
        private String solPrice;
        private String remark;

        public String getSolPrice() {
            return solPrice;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * What the advisor delivered.
     */
    public static class SolSubmitInfoDTO {

        private String remark;
        private List<SolutionFileListDTO> solutionRecordFileList;

        public String getRemark() {
            return remark;
        }

        public List<SolutionFileListDTO> getSolutionRecordFileList() {
            return solutionRecordFileList;
        }
    }
}

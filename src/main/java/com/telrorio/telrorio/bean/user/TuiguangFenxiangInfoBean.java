package com.telrorio.telrorio.bean.user;

import java.util.List;

/**
 * The caller's promotion (sharing) level page: experience collected, the current and next level and
 * the list of levels with their rewards. currentLevel is null below the first level, nextLevel at
 * the top.
 */
public class TuiguangFenxiangInfoBean {

    /**
     * Put into the shared mini-program path as text.
     */
    private String userId;
    private String userName;
    private String headUrl;
    private int experience;
    private String todayChange;
    private String rule;
    private String masterTitle;
    private String deputyTitle;
    private LevelsDTO currentLevel;
    private LevelsDTO nextLevel;
    private List<LevelsDTO> levels;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getExperience() {
        return experience;
    }

    public String getTodayChange() {
        return todayChange;
    }

    public String getRule() {
        return rule;
    }

    public String getMasterTitle() {
        return masterTitle;
    }

    public String getDeputyTitle() {
        return deputyTitle;
    }

    public LevelsDTO getCurrentLevel() {
        return currentLevel;
    }

    public LevelsDTO getNextLevel() {
        return nextLevel;
    }

    public List<LevelsDTO> getLevels() {
        return levels;
    }

    /**
     * A promotion level. It serves the levels list and, with the same keys, currentLevel and
     * nextLevel. award is true once its points were claimed.
     */
    public static class LevelsDTO {

        private int levelId;
        private String label;
        /**
         * Icon path relative to the file host.
         */
        private String logo;
        /**
         * Experience needed to reach the level.
         */
        private int experience;
        /**
         * Points rewarded on reaching it.
         */
        private String integral;
        private boolean award;

        public int getLevelId() {
            return levelId;
        }

        public String getLabel() {
            return label;
        }

        public String getLogo() {
            return logo;
        }

        public int getExperience() {
            return experience;
        }

        public String getIntegral() {
            return integral;
        }

        public boolean isAward() {
            return award;
        }
    }
}

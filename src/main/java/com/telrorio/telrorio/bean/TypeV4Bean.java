/*
 * Models a three-level service-type tree: each TypeV4Bean holds named groups, and each group holds
 * selectable items. Ids, names and lists come from the JSON, while check and open live only on the
 * client and start false. Setters on most fields let callers build or edit a tree by hand; alias
 * and parentId have no setter, so a hand-built node leaves them null and 0.
 */
package com.telrorio.telrorio.bean;

import java.util.List;

/**
 * A service type of the v4 tree: groups of selectable items. check and open are UI flags (selected,
 * expanded), not JSON.
 */
public class TypeV4Bean {

    /**
     * Primitive, so a type sent without an id reads as 0.
     */
    private int serviceId;
    private String serviceName;
    /**
     * MaterialSupply, Engineering or Talent.
     */
    private String alias;
    /**
     * Null when the JSON omits the key or a hand-built type never sets it.
     */
    private List<GroupItemsDTO> groupItems;
    /**
     * Marks the whole type as selected; nothing here ties it to the check flags of its items.
     */
    private boolean check;
    /**
     * Whether the type's groups are shown expanded; starts false.
     */
    private boolean open;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getAlias() {
        return alias;
    }

    public List<GroupItemsDTO> getGroupItems() {
        return groupItems;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show here.
     */
    public void setGroupItems(List<GroupItemsDTO> groupItems) {
        this.groupItems = groupItems;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * A named group of items inside a service type.
     */
    public static class GroupItemsDTO {

        /**
         * Group title shown above its items.
         */
        private String group;
        private List<ValueDTO> value;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public List<ValueDTO> getValue() {
            return value;
        }

        public void setValue(List<ValueDTO> value) {
            this.value = value;
        }

        /**
         * One selectable item; parentId is the serviceId of its type. check is a UI selection flag.
         */
        public static class ValueDTO {

            private int id;
            /**
             * No setter, so a ValueDTO built by hand keeps 0 here.
             */
            private int parentId;
            private String serviceItemName;
            /**
             * Per-item selection; setting it leaves the type's own check unchanged.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getParentId() {
                return parentId;
            }

            public String getServiceItemName() {
                return serviceItemName;
            }

            public void setServiceItemName(String serviceItemName) {
                this.serviceItemName = serviceItemName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}

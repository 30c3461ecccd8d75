/*
 * An immutable role event whose type decides what XHADMethod.submitRole sends.
 */
package xh.jh.base.info;

/** A role event. */
public class XHRoleData {

    /**
     * 1 sends a create_role report plus a register control request, and 2 sends an upgrade report;
     * any other value sends nothing.
     */
    public static final int TYPE_CREATE_ROLE = 1;
    public static final int TYPE_LEVEL_UP = 2;

    private final int type;
    private final String userId;
    private final String roleId;
    private final String roleLevel;

    public XHRoleData(int type, String userId, String roleId, String roleLevel) {
        this.type = type;
        this.userId = userId;
        this.roleId = roleId;
        this.roleLevel = roleLevel;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}

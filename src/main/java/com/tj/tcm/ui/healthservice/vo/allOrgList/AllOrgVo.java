/*
 * Declares an item type that inherits all ContentVo members and adds none.
 */
package com.tj.tcm.ui.healthservice.vo.allOrgList;

import com.tj.tcm.vo.ContentVo;

public class AllOrgVo extends ContentVo {
}

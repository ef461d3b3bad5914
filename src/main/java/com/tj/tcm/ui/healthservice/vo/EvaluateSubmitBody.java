/*
 * Declares a result body type that adds no fields or methods of its own to CommonResultBody.
 */
package com.tj.tcm.ui.healthservice.vo;

import com.tj.base.vo.CommonResultBody;

public class EvaluateSubmitBody extends CommonResultBody{
}

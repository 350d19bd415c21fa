/*
 * Declares string constants in the interface's companion object, each naming one settings category
 * such as order, display or security.
 */
package com.talvatia.pay.saas.config

interface KeyClassName {
    companion object {

        const val product = "product" //商品设置


        const val order = "order" //点单设置
        const val display = "display" //显示相关


        const val advertising = "advertising"


        const val system = "system" //系统
        const val security = "security"  //安全设置
    }
}

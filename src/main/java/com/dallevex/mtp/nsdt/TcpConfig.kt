/*
 * Holds the settings for one TCP request as an immutable value. Builder collects them through
 * chained setters, each returning the same builder, and build() copies them into a TcpConfig.
 */
package com.dallevex.mtp.nsdt

class TcpConfig(
    val host: String, // ip
    val port: Int, // 端口
    val timeout: Int, // 超时时长:毫秒数
    val body: String?, // 请求上报的内容body
    val readFullPack: Boolean
) {
    /**
     * Logs only the body's length, never its content, and leaves out readFullPack; a null body
     * prints as bodyLen='null'.
     */
    override fun toString(): String {
        return "TcpConfig{" +
                "host=" + host +
                ", port=" + port +
                ", timeout=" + timeout +
                ", bodyLen='" + body?.length +
                '\'' +
                '}'
    }

    class Builder {
        /**
         * build() throws UninitializedPropertyAccessException if setHost was never called, while
         * port and timeout silently default to 0.
         */
        private lateinit var host: String
        private var port = 0
        private var timeout = 0
        private var body: String? = null
        private var readFullPack = false
        fun setHost(host: String): Builder {
            this.host = host
            return this
        }

        fun setPort(port: Int): Builder {
            this.port = port
            return this
        }

        fun setTimeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }

        fun setBody(body: String?): Builder {
            this.body = body
            return this
        }

        fun isReadFullPack(fullPack: Boolean): Builder {
            readFullPack = fullPack
            return this
        }


        fun build(): TcpConfig {
            return TcpConfig(host, port, timeout, body, readFullPack)
        }

    }
}

// Stand-in for Fabric Loader's launch: reads fabric.mod.json, applies the @Invoker methods of the
// mixins its configs list, then calls the "main" and then the "client" entrypoints, once.
package net.fabricmc.loader

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.lang.instrument.ClassFileTransformer
import java.security.ProtectionDomain
import net.bytebuddy.agent.ByteBuddyAgent
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import org.objectweb.asm.*
import org.objectweb.asm.tree.*

object FabricLauncher {
    private var launched = false

    @Synchronized
    fun launch() {
        if (launched) return
        launched = true
        val mod = read("fabric.mod.json")
        val mixins = mod.getAsJsonArray("mixins").flatMap { config ->
            val json = read(config.asString)
            json.getAsJsonArray("mixins").map { (json["package"].asString + "." + it.asString).replace('.', '/') }
        }
        ByteBuddyAgent.install().addTransformer(object : ClassFileTransformer {
            override fun transform(loader: ClassLoader?, name: String?, redefined: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray) =
                // The JVM drops what a transformer throws, so it is printed here.
                if (name in mixins) try { applyInvokers(bytes) } catch (e: Throwable) { e.printStackTrace(); null } else null
        })
        val entrypoints = mod.getAsJsonObject("entrypoints")
        fun create(side: String) = entrypoints.getAsJsonArray(side)?.map { Class.forName(it.asString).getDeclaredConstructor().newInstance() }.orEmpty()
        create("main").forEach { (it as ModInitializer).onInitialize() }
        create("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    }

    private fun read(name: String): JsonObject =
        InputStreamReader(javaClass.classLoader.getResourceAsStream(name)!!).use { JsonParser().parse(it).asJsonObject }

    /** Each static @Invoker calls the @Mixin target's static method of its name less "call". */
    private fun applyInvokers(bytes: ByteArray): ByteArray {
        val node = ClassNode().also { ClassReader(bytes).accept(it, 0) }
        // @Mixin is kept among the invisible annotations, @Invoker among the visible ones.
        val mixin = node.invisibleAnnotations.first { it.desc == "Lorg/spongepowered/asm/mixin/Mixin;" }
        val target = (mixin.values[mixin.values.indexOf("value") + 1] as List<*>)[0] as Type
        for (method in node.methods) {
            if (method.visibleAnnotations.orEmpty().none { it.desc == "Lorg/spongepowered/asm/mixin/gen/Invoker;" }) continue
            val code = InsnList()
            var slot = 0
            for (arg in Type.getArgumentTypes(method.desc)) {
                code.add(VarInsnNode(arg.getOpcode(Opcodes.ILOAD), slot))
                slot += arg.size
            }
            val name = method.name.removePrefix("call").replaceFirstChar { it.lowercaseChar() }
            code.add(MethodInsnNode(Opcodes.INVOKESTATIC, target.internalName, name, method.desc, false))
            code.add(InsnNode(Type.getReturnType(method.desc).getOpcode(Opcodes.IRETURN)))
            method.instructions = code
            method.tryCatchBlocks.clear()
            method.localVariables = null
        }
        return ClassWriter(ClassWriter.COMPUTE_MAXS).also { node.accept(it) }.toByteArray()
    }
}

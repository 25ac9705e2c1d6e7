// Stand-in for the model library's model part: a renderer, so it only keeps its pose.
package net.zalvaza.bookworm.client.animation.part

class BookwormModelRenderer {
    @JvmField var yaw = 0f
}
